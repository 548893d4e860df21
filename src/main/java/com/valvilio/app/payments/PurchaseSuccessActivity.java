/*
 * Confirms a completed purchase and returns to MainActivity when the user asks. CLEAR_TOP together
 * with NEW_TASK brings an existing MainActivity in the task forward and removes the screens above
 * it, so the payment screens do not stay on the back stack. finish also closes this screen.
 */
package com.valvilio.app.payments;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.valvilio.app.MainActivity;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class PurchaseSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_success);
        setupToolbar(R.id.toolbar, "Payment सफल", true);

        MaterialButton btnGoHome = findViewById(R.id.btn_go_home);
        btnGoHome.setOnClickListener(v -> {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        });
    }
}
