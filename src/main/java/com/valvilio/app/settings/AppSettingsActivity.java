/*
 * Shows the installed app version next to remote settings: the minimum version, the latest
 * version, and the maintenance and force-update flags. The installed version is set at once, and
 * the other fields are filled when the view model's settings LiveData delivers a value.
 */
package com.valvilio.app.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

public class AppSettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);

        setupToolbar(R.id.toolbar, "App Settings", true);

        TextView appVersion = findViewById(R.id.text_app_version);
        TextView minVersion = findViewById(R.id.text_min_version);
        TextView latestVersion = findViewById(R.id.text_latest_version);
        TextView maintenance = findViewById(R.id.text_maintenance);
        TextView forceUpdate = findViewById(R.id.text_force_update);

        // The installed version is a fixed string here and is not read from the package.
        appVersion.setText("1.0");

        AppSettingsViewModel viewModel =
                new ViewModelProvider(this).get(AppSettingsViewModel.class);
        viewModel.settings().observe(this, settings -> {
            // A failed read, or a missing settings document, gives null, so every remote field
            // shows a dash.
            if (settings == null) {
                minVersion.setText("-");
                latestVersion.setText("-");
                maintenance.setText("-");
                forceUpdate.setText("-");
                return;
            }
            minVersion.setText(settings.minVersion != null
                    ? String.valueOf(settings.minVersion) : "-");
            latestVersion.setText(settings.latestVersion != null
                    ? settings.latestVersion : "-");
            // Boolean.TRUE.equals shows a null maintenance value as Disabled instead of unboxing
            // it.
            maintenance.setText(Boolean.TRUE.equals(settings.maintenance) ? "Enabled" : "Disabled");
            forceUpdate.setText(settings.forceUpdate ? "Enabled" : "Disabled");
        });
    }
}
