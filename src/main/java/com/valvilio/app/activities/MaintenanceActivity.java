/*
 * Shows the maintenance screen with an optional server message from the "maintenance_message"
 * extra, and offers a retry that checks connectivity again before going back through the splash
 * flow.
 */
package com.valvilio.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valvilio.app.R;
import com.valvilio.app.utils.NetworkUtils;

public class MaintenanceActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        setupToolbar(R.id.toolbar, getString(R.string.maintenance_title), true);

        TextView messageView = findViewById(R.id.tv_maintenance_message);
        String message = getIntent().getStringExtra("maintenance_message");
        // Blank or whitespace-only messages are ignored so the layout's default text stays; the
        // shown text is trimmed.
        if (messageView != null && message != null && !message.trim().isEmpty()) {
            messageView.setText(message.trim());
        }

        Button retry = findViewById(R.id.btn_retry);
        if (retry != null) {
            // When offline, retry goes to the no-internet screen, otherwise back to the splash
            // checks; finish drops this screen from the back stack in both cases.
            retry.setOnClickListener(v -> {
                if (!NetworkUtils.isConnected(this)) {
                    startActivity(new Intent(this, NoInternetActivity.class));
                } else {
                    startActivity(new Intent(this, SplashActivity.class));
                }
                finish();
            });
        }
    }
}
