/*
 * Observes the app settings and, each time they arrive, shows the privacy policy URL and sets the
 * open button to view it with ACTION_VIEW. An absent URL shows a notice instead.
 */
package com.valvilio.app.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.settings.AppSettingsViewModel;

/** Shows the privacy policy's address from appSettings/app and opens it in a browser. */
public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setupToolbar(R.id.toolbar, "Privacy Policy", true);

        TextView urlText = findViewById(R.id.text_privacy_url);
        // The observer is tied to this activity's lifecycle and may fire again when settings
        // change, updating the text and click target each time.
        new ViewModelProvider(this).get(AppSettingsViewModel.class).settings().observe(this, settings -> {
            String url = settings != null ? settings.privacyPolicyUrl : null;
            if (url == null || url.isEmpty()) {
                urlText.setText("The privacy policy is not available.");
                return;
            }
            urlText.setText(url);
            // Until a non-empty URL has arrived, the button has no listener and taps do nothing.
            findViewById(R.id.btn_open_privacy).setOnClickListener(v ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        });
    }
}
