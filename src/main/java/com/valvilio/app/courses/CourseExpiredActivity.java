/*
 * Shows an expired-access screen for the course in the "courseId" extra, filling its title, a
 * fixed renew message and its price once the course loads. The renew button opens the renewal
 * screen with the course id, and the back button closes this screen.
 */
package com.valvilio.app.courses;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.models.Course;
import com.valvilio.app.payments.RenewAccessActivity;

public class CourseExpiredActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_expired);
        setupToolbar(R.id.toolbar, "Course Expired", true);

        String courseId = getIntent().getStringExtra("courseId");
        TextView title = findViewById(R.id.text_expired_course_title);
        TextView subtitle = findViewById(R.id.text_expired_course_subtitle);
        TextView price = findViewById(R.id.text_expired_course_price);
        MaterialButton renew = findViewById(R.id.btn_expired_renew);
        MaterialButton back = findViewById(R.id.btn_expired_back);

        // Without an id nothing is loaded, so the renew button gets no listener here and only back
        // works.
        if (courseId != null) {
            CoursesViewModel viewModel = new ViewModelProvider(this).get(CoursesViewModel.class);
            viewModel.course(courseId).observe(this, course -> bindCourse(course, title, subtitle, price, renew));
        }

        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Runs on each course emission; a null course leaves earlier values in place.
     */
    private void bindCourse(Course course, TextView title, TextView subtitle, TextView price, MaterialButton renew) {
        if (course == null) {
            return;
        }
        if (title != null) {
            title.setText(course.title != null ? course.title : "Course");
        }
        if (subtitle != null) {
            subtitle.setText("Your access has expired. Renew to continue learning.");
        }
        if (price != null) {
            // Same price rule as the detail screen: positive discounted price, then positive
            // original, else "Premium"; String.format without a Locale uses the default locale.
            if (course.discountedPrice != null && course.discountedPrice > 0) {
                price.setText(String.format("₹%.0f", course.discountedPrice));
            } else if (course.originalPrice != null && course.originalPrice > 0) {
                price.setText(String.format("₹%.0f", course.originalPrice));
            } else {
                price.setText("Premium");
            }
        }
        if (renew != null) {
            // The listener is set only after a course arrives and captures that course, so its
            // courseId is what renewal receives.
            renew.setOnClickListener(v -> {
                Intent intent = new Intent(this, RenewAccessActivity.class);
                intent.putExtra("courseId", course.courseId);
                startActivity(intent);
            });
        }
    }
}
