/*
 * Shows one enrollment whose id comes in the "enrollmentId" intent extra, and offers renewal once
 * access has expired. It reads the enrollment document first. bindEnrollment fills status,
 * validity and amount from it, then reads the linked course for the title and the renew button.
 * The renew button opens CourseExpiredActivity for that course.
 */
package com.valvilio.app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.courses.CourseExpiredActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.utils.AccessManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EnrollmentDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollment_detail);
        setupToolbar(R.id.toolbar, "Enrollment Detail", true);
        String enrollmentId = getIntent().getStringExtra("enrollmentId");
        // Without an id there is nothing to load, so the screen closes at once.
        if (enrollmentId == null) {
            finish();
            return;
        }
        TextView title = findViewById(R.id.text_enroll_course);
        TextView status = findViewById(R.id.text_enroll_status);
        TextView validity = findViewById(R.id.text_enroll_validity);
        TextView amount = findViewById(R.id.text_enroll_amount);
        MaterialButton renew = findViewById(R.id.btn_renew_access);
        // Only success is handled: if the read fails, or the document is missing and toObject
        // returns null, every view keeps its layout text.
        FirebaseManager.firestore().collection("enrollments").document(enrollmentId).get().addOnSuccessListener(snapshot -> {
            Enrollment enrollment = snapshot.toObject(Enrollment.class);
            if (enrollment == null) {
                return;
            }
            bindEnrollment(enrollment, title, status, validity, amount, renew);
        });
    }

    private void bindEnrollment(Enrollment enrollment, TextView title, TextView status, TextView validity, TextView amount, MaterialButton renew) {
        if (enrollment == null) {
            return;
        }
        if (status != null) {
            // A missing status is shown as "active".
            status.setText("Status: " + (enrollment.status != null ? enrollment.status : "active"));
        }
        if (validity != null) {
            if (enrollment.expiryDate != null) {
                // The expiry Timestamp is shown as a two-digit day, a short month name in the
                // device locale and a four-digit year.
                validity.setText("Valid till: " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(enrollment.expiryDate.toDate()));
            } else {
                validity.setText("Validity: -");
            }
        }
        if (amount != null) {
            // "%.0f" drops the decimals with rounding: a pricePaid of 499.6 shows as "Paid ₹500".
            amount.setText(enrollment.pricePaid != null ? String.format(Locale.getDefault(), "Paid ₹%.0f", enrollment.pricePaid) : "Paid: -");
        }
        // Without a courseId the course is not read, so the title stays unset and the renew button
        // keeps its layout visibility.
        if (enrollment.courseId != null) {
            FirebaseManager.firestore().collection("courses").document(enrollment.courseId).get().addOnSuccessListener(courseSnap -> {
                Course course = courseSnap.toObject(Course.class);
                if (!(course == null || title == null)) {
                    title.setText(course.title);
                }
                // The button is set up even when the course document is missing, because the
                // expiry check needs only the enrollment.
                if (renew != null) {
                    boolean expired = AccessManager.isExpired(enrollment);
                    // Renewal is offered only when access has expired.
                    renew.setVisibility(expired ? View.VISIBLE : View.GONE);
                    renew.setOnClickListener(v -> {
                        // The renewal screen gets only the course id. The enrollment id is not
                        // passed on.
                        Intent intent = new Intent(this, CourseExpiredActivity.class);
                        intent.putExtra("courseId", enrollment.courseId);
                        startActivity(intent);
                    });
                }
            });
        }
    }
}
