/*
 * Waits a fixed 1.5 seconds, then records an active enrollment and after it a purchase in
 * Firestore, and moves on to the success or failure screen. The inputs come from the extras the
 * payment summary sets: courseId, uid, pricePaid and validityDays. The enrollment write decides
 * the outcome. The purchase is written only after that write succeeds, and the success screen
 * opens without waiting for the second write.
 */
package com.valvilio.app.payments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Purchase;

import java.util.Date;
import java.util.UUID;

public class PurchasePendingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pending);
        setupToolbar(R.id.toolbar, "Processing Payment", true);

        String courseId = getIntent().getStringExtra("courseId");
        String uid = getIntent().getStringExtra("uid");
        double pricePaid = getIntent().getDoubleExtra("pricePaid", 0);
        // The course's validity; 365 days when it gives none.
        long validityDays = getIntent().getLongExtra("validityDays", 0);
        // Negative values are treated the same as 0.
        long days = validityDays > 0 ? validityDays : 365;

        TextView status = findViewById(R.id.text_payment_status);
        status.setText("Verifying payment...");

        // A Handler made with no arguments posts to the looper of the thread that creates it, here
        // the main thread, so the callbacks below start activities from the UI thread.
        new Handler().postDelayed(() -> {
            // A missing uid or courseId goes straight to the failure screen without writing
            // anything, passing courseId (possibly null) for the retry.
            if (uid == null || courseId == null) {
                startActivity(new Intent(this, PurchaseFailedActivity.class).putExtra("courseId", courseId));
                finish();
                return;
            }

            Enrollment enrollment = new Enrollment();
            // uid and studentId hold the same value. The random UUID serves as both the
            // enrollment's id field and its document id.
            enrollment.enrollmentId = UUID.randomUUID().toString();
            enrollment.uid = uid;
            enrollment.studentId = uid;
            enrollment.courseId = courseId;
            enrollment.status = "active";
            enrollment.paymentStatus = "success";
            enrollment.pricePaid = pricePaid;
            enrollment.createdAt = Timestamp.now();
            enrollment.startDate = Timestamp.now();
            // 1000L forces long arithmetic, so large day counts do not overflow int; 365 days adds
            // 31,536,000,000 ms to now. createdAt and startDate each call Timestamp.now()
            // separately, so they can differ slightly.
            enrollment.expiryDate = new Timestamp(new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * days)));

            FirebaseManager.firestore().collection("enrollments")
                    .document(enrollment.enrollmentId)
                    .set(enrollment)
                    .addOnSuccessListener(unused -> {
                        Purchase purchase = new Purchase();
                        purchase.purchaseId = UUID.randomUUID().toString();
                        purchase.uid = uid;
                        purchase.courseId = courseId;
                        purchase.amount = pricePaid;
                        purchase.currency = "INR";
                        purchase.paymentMethod = "upi";
                        purchase.status = "success";
                        // The reference is "TXN-" followed by the current epoch milliseconds.
                        purchase.transactionRef = "TXN-" + System.currentTimeMillis();
                        purchase.createdAt = Timestamp.now();

                        // No listener is attached to this write, so its result does not affect
                        // which screen opens next.
                        FirebaseManager.firestore().collection("purchases")
                                .document(purchase.purchaseId)
                                .set(purchase);

                        startActivity(new Intent(this, PurchaseSuccessActivity.class));
                        finish();
                    })
                    .addOnFailureListener(e -> {
                        // A failed enrollment write leads to the failure screen, with courseId
                        // passed so its retry can reopen the summary.
                        startActivity(new Intent(this, PurchaseFailedActivity.class).putExtra("courseId", courseId));
                        finish();
                    });
        }, 1500);
    }
}
