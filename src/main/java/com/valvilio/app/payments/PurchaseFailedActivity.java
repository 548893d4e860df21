/*
 * Shows the payment failure screen and offers a retry that reopens the payment summary for the
 * same course and closes this screen. Only the "courseId" extra is forwarded, so the summary loads
 * the course by id. If this screen got no courseId, the summary closes itself right away.
 */
package com.valvilio.app.payments;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class PurchaseFailedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_failed);
        setupToolbar(R.id.toolbar, "Payment Failed", true);

        MaterialButton retry = findViewById(R.id.btn_retry_payment);
        retry.setOnClickListener(v -> {
            Intent i = new Intent(this, PaymentSummaryActivity.class);
            // The summary screen needs the course to retry with
            i.putExtra("courseId", getIntent().getStringExtra("courseId"));
            startActivity(i);
            finish();
        });
    }
}
