/*
 * Offers two sign-in routes: a Google account flow that trades the Google ID token for a Firebase
 * credential, and a button that opens PhoneLoginActivity. The Google path runs from the button
 * click to the registered result launcher, then to firebaseAuthWithGoogle, then to
 * AuthRouter.routeAfterLogin on success. The progress bar is the only shared UI state. It is shown
 * on click and hidden again on each handled outcome: no result data, a sign-in error, a null
 * account, or a Firebase success or failure.
 */
package com.valvilio.app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.utils.AuthRouter;
import com.valvilio.app.utils.UiUtils;

public class LoginActivity extends BaseActivity {
    private ProgressBar progressBar;
    private GoogleSignInClient googleSignInClient;
    private ActivityResultLauncher<Intent> googleLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        MaterialButton googleButton = findViewById(R.id.btn_google_login);
        MaterialButton phoneButton = findViewById(R.id.btn_phone_login);
        progressBar = findViewById(R.id.progress_login);

        // Requesting the ID token with the web client ID is what lets firebaseAuthWithGoogle build
        // a Firebase credential, because account.getIdToken() is only filled when the token was
        // requested here.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity is started; registering later throws.
        googleLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A null data intent means the sign-in screen returned nothing to read, for
                    // example when the user backs out, so only the spinner is reset.
                    if (result.getData() == null) {
                        setLoading(false);
                        return;
                    }
                    try {
                        // getResult(ApiException.class) rethrows a failed sign-in task as
                        // ApiException, which the catch turns into a toast.
                        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                                .getResult(ApiException.class);
                        firebaseAuthWithGoogle(account);
                    } catch (ApiException e) {
                        setLoading(false);
                        UiUtils.toast(this, "Google sign-in failed");
                    }
                });

        // Loading is shown before launching so the spinner covers the whole time the external
        // sign-in screen is open.
        googleButton.setOnClickListener(v -> {
            setLoading(true);
            googleLauncher.launch(googleSignInClient.getSignInIntent());
        });

        phoneButton.setOnClickListener(v -> startActivity(new Intent(this, PhoneLoginActivity.class)));
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        if (account == null) {
            setLoading(false);
            return;
        }
        // The second argument is the access token, which is not needed when an ID token is given.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        FirebaseManager.auth().signInWithCredential(credential)
                .addOnSuccessListener(authResult -> {
                    setLoading(false);
                    // On success AuthRouter picks the next screen for the signed-in Firebase user.
                    AuthRouter.routeAfterLogin(this, authResult.getUser());
                })
                .addOnFailureListener(e -> {
                    setLoading(false);
                    UiUtils.toast(this, "Authentication failed");
                });
    }

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
