/*
 * Lets the user retry from an offline state: Retry checks the connection again and, once online,
 * starts the splash screen anew and closes this one.
 */
package com.valvilio.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvilio.app.R;
import com.valvilio.app.utils.NetworkUtils;
import com.valvilio.app.utils.UiUtils;

/** Shown when the app has no connection; Retry goes back through the splash checks once online. */
public class NoInternetActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        findViewById(R.id.btn_retry).setOnClickListener(v -> {
            if (!NetworkUtils.isConnected(this)) {
                UiUtils.toast(this, "Still offline");
                return;
            }
            startActivity(new Intent(this, SplashActivity.class));
            // Finishing removes this screen from the back stack, so Back from the splash does not
            // return here.
            finish();
        });
    }
}
