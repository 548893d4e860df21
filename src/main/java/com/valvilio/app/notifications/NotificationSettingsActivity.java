/*
 * Shows a switch for the user's push setting. Its state is loaded once from the pushEnabled field
 * of the user's document in the users collection. Each change the user makes is written back to
 * that field, with a toast on the outcome. The load finishes after the change listener is
 * attached, so the showingLoaded flag stops the loaded value from being written back.
 */
package com.valvilio.app.notifications;

import android.os.Bundle;
import android.widget.Switch;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.utils.UiUtils;

public class NotificationSettingsActivity extends BaseActivity {
    /** True while the loaded setting is put on the switch, which is not the user's change. */
    private boolean showingLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        setupToolbar(R.id.toolbar, getString(R.string.notification_settings_title), true);

        Switch push = findViewById(R.id.switch_push);
        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            FirebaseManager.firestore().collection("users").document(uid).get()
                    .addOnSuccessListener(snap -> {
                        Boolean enabled = snap.getBoolean("pushEnabled");
                        showingLoaded = true;
                        // A missing or null field counts as enabled, so the switch starts on for
                        // users who never changed it.
                        push.setChecked(enabled == null || enabled);
                        showingLoaded = false;
                    });
        }

        push.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a signed-in user the switch still flips, but nothing is saved.
            if (uid == null || showingLoaded) return;
            FirebaseManager.firestore().collection("users").document(uid)
                    .update("pushEnabled", isChecked)
                    .addOnSuccessListener(v -> UiUtils.toast(this, "Updated"))
                    .addOnFailureListener(e -> UiUtils.toast(this, "Failed to update"));
        });
    }
}
