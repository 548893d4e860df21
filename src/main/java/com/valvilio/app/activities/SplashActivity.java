/*
 * Decides the first screen after launch. After a short delay it checks connectivity, then reads
 * the appSettings/app Firestore document: maintenance wins over forceUpdate. Otherwise, or if the
 * read fails, users who have not seen onboarding go there and the rest are handed to AuthRouter
 * with the current Firebase user, which may be null.
 */
package com.valvilio.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseUser;
import com.valvilio.app.R;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.utils.AuthRouter;
import com.valvilio.app.utils.NetworkUtils;
import com.valvilio.app.utils.SessionManager;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Runs checkAppSettings 800 ms later on this thread's looper, so the splash layout stays
        // visible briefly.
        new Handler().postDelayed(this::checkAppSettings, 800);
    }

    private void checkAppSettings() {
        if (!NetworkUtils.isConnected(this)) {
            startActivity(new Intent(this, NoInternetActivity.class));
            finish();
            return;
        }
        FirebaseManager.firestore().collection("appSettings")
                .document("app")
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    // A missing field or document gives null, which Boolean.TRUE.equals treats as
                    // false.
                    boolean maintenance = Boolean.TRUE.equals(documentSnapshot.getBoolean("maintenance"));
                    boolean forceUpdate = Boolean.TRUE.equals(documentSnapshot.getBoolean("forceUpdate"));
                    if (maintenance) {
                        String message = documentSnapshot.getString("maintenanceMessage");
                        Intent intent = new Intent(this, MaintenanceActivity.class);
                        if (message != null) {
                            intent.putExtra("maintenance_message", message);
                        }
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (forceUpdate) {
                        startActivity(new Intent(this, UpdateRequiredActivity.class));
                        finish();
                        return;
                    }
                    routeUser();
                })
                .addOnFailureListener(e -> routeUser());
    }

    private void routeUser() {
        FirebaseUser user = FirebaseManager.auth().getCurrentUser();

        // Onboarding is shown before any login routing, even when a user is already signed in.
        if (!SessionManager.isOnboardingSeen(this)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
        } else {
            AuthRouter.routeAfterLogin(this, user);
        }
    }
}
