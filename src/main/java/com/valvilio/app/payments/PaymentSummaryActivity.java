/*
 * Shows the price, discount and validity of one course before purchase, then starts the
 * pending-payment step with the amount and validity it works out. The course comes either as a
 * Serializable "course" extra or is loaded through CoursesViewModel from a "courseId" extra. The
 * screen closes when neither extra is given or the loaded course is null. bindCourse fills the
 * views and sets the proceed button, and runs again on each new emission of a loaded course.
 */
package com.valvilio.app.payments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.courses.CoursesViewModel;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Course;

import java.util.Locale;

public class PaymentSummaryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_summary);
        setupToolbar(R.id.toolbar, "Payment Summary", true);

        // A passed course object takes priority over a courseId, and then no load happens.
        Course course = (Course) getIntent().getSerializableExtra("course");
        if (course == null) {
            String courseId = getIntent().getStringExtra("courseId");
            if (courseId == null) {
                finish();
                return;
            }
            new ViewModelProvider(this).get(CoursesViewModel.class).course(courseId)
                    .observe(this, c -> {
                        if (c == null) {
                            finish();
                            return;
                        }
                        bindCourse(c);
                    });
        } else {
            bindCourse(course);
        }
    }

    private void bindCourse(Course course) {
        TextView title = findViewById(R.id.text_pay_course_title);
        TextView price = findViewById(R.id.text_pay_price);
        TextView original = findViewById(R.id.text_pay_original);
        TextView discount = findViewById(R.id.text_pay_discount);
        TextView validity = findViewById(R.id.text_pay_validity);
        MaterialButton proceed = findViewById(R.id.btn_pay_proceed);

        title.setText(course.title);
        // Missing prices count as 0. With discountedPrice 499 and originalPrice 999 the screen
        // shows "₹499" and "MRP ₹999". With discountedPrice null and originalPrice 999 it shows
        // "₹999". With both missing or 0 it shows "Premium" and an empty MRP line. "%.0f" rounds
        // to whole rupees.
        double pricePaid = course.discountedPrice != null ? course.discountedPrice : 0;
        double base = course.originalPrice != null ? course.originalPrice : 0;
        if (pricePaid > 0) {
            price.setText(String.format(Locale.getDefault(), "₹%.0f", pricePaid));
        } else if (base > 0) {
            price.setText(String.format(Locale.getDefault(), "₹%.0f", base));
        } else {
            price.setText("Premium");
        }
        original.setText(base > 0 ? String.format(Locale.getDefault(), "MRP ₹%.0f", base) : "");
        if (course.discountPercent != null && course.discountPercent > 0) {
            discount.setText(String.format(Locale.getDefault(), "%d%% OFF", course.discountPercent));
        } else {
            discount.setText("");
        }
        // A non-empty accessDurationText takes precedence over validityDays, which is shown only
        // when positive.
        if (course.accessDurationText != null && !course.accessDurationText.isEmpty()) {
            validity.setText(course.accessDurationText);
        } else if (course.validityDays != null && course.validityDays > 0) {
            validity.setText("Validity: " + course.validityDays + " days");
        } else {
            validity.setText("Validity: As per institute");
        }

        proceed.setOnClickListener(v -> {
            Intent i = new Intent(this, PurchasePendingActivity.class);
            i.putExtra("courseId", course.courseId);
            // The amount sent matches the price shown: 499 in the first example above, 999 in the
            // second, and 0 when both prices are missing. The pending screen reads a validityDays
            // of 0 as 365 days. A null uid (no signed-in user) sends that screen to the failure
            // page.
            i.putExtra("pricePaid", pricePaid > 0 ? pricePaid : base);
            i.putExtra("validityDays", course.validityDays != null ? course.validityDays : 0L);
            i.putExtra("uid", FirebaseManager.auth().getUid());
            startActivity(i);
        });
    }
}
