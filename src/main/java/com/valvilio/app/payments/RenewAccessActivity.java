/*
 * Shows a course's price and validity for renewal and sends the user to the payment summary to buy
 * it again. The course comes from a Serializable "course" extra or, failing that, is loaded by
 * "courseId" through CoursesViewModel; with neither extra the screen closes. bindCourse fills
 * whichever views exist and sets the proceed and back buttons, running again on each emission of a
 * loaded course.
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
import com.valvilio.app.models.Course;

import java.util.Locale;

public class RenewAccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_access);
        setupToolbar(R.id.toolbar, "Renew Access", true);

        String courseId = getIntent().getStringExtra("courseId");
        // When both extras are present the passed course object is used, so courseId only matters
        // when the object is missing.
        Course course = (Course) getIntent().getSerializableExtra("course");

        if (course != null) {
            bindCourse(course);
        } else if (courseId != null) {
            new ViewModelProvider(this).get(CoursesViewModel.class).course(courseId)
                    .observe(this, this::bindCourse);
        } else {
            finish();
        }
    }

    private void bindCourse(Course course) {
        // A null loaded course is ignored and the screen stays open with its layout text, whereas
        // the payment summary closes in that case.
        if (course == null) return;
        TextView title = findViewById(R.id.text_renew_course_title);
        TextView price = findViewById(R.id.text_renew_price);
        TextView validity = findViewById(R.id.text_renew_validity);
        MaterialButton proceed = findViewById(R.id.btn_renew_proceed);
        MaterialButton back = findViewById(R.id.btn_renew_back);

        if (title != null) title.setText(course.title != null ? course.title : "Course");

        if (price != null) {
            // The price rule is the one the payment summary uses: the discounted price if
            // positive, else the original if positive, else "Premium". For example, a null
            // discount with original 1200 shows "₹1200", with no thousands separator from %.0f.
            double finalPrice = course.discountedPrice != null ? course.discountedPrice : 0;
            double original = course.originalPrice != null ? course.originalPrice : 0;

            if (finalPrice > 0) {
                price.setText(String.format(Locale.getDefault(), "₹%.0f", finalPrice));
            } else if (original > 0) {
                price.setText(String.format(Locale.getDefault(), "₹%.0f", original));
            } else {
                price.setText("Premium");
            }
        }

        if (validity != null) {
            if (course.accessDurationText != null && !course.accessDurationText.isEmpty()) {
                validity.setText(course.accessDurationText);
            } else if (course.validityDays != null && course.validityDays > 0) {
                validity.setText("Validity: " + course.validityDays + " days");
            } else {
                validity.setText("Validity: As per institute");
            }
        }

        if (proceed != null) {
            proceed.setOnClickListener(v -> {
                Intent intent = new Intent(this, PaymentSummaryActivity.class);
                // Only the course id is passed, so the summary loads the course again instead of
                // reusing this object.
                intent.putExtra("courseId", course.courseId);
                startActivity(intent);
            });
        }

        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }
}
