/*
 * Takes a phone number, prefixes it with the country code shown on screen, and asks Firebase to
 * send a verification SMS. The shared callbacks field decides what happens next: onCodeSent opens
 * OtpVerificationActivity with the verification ID, resend token and full number as extras,
 * onVerificationCompleted signs in at once, and onVerificationFailed shows the error. pendingPhone
 * carries the number from the click handler to onCodeSent, which receives only the ID and token.
 */
package com.valvilio.app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.utils.UiUtils;

import java.util.concurrent.TimeUnit;

public class PhoneLoginActivity extends BaseActivity {
    private ProgressBar progressBar;
    private String pendingPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);

        setupToolbar(R.id.toolbar, getString(R.string.phone_login_title), true);

        TextView countryCode = findViewById(R.id.text_country_code);
        EditText phoneInput = findViewById(R.id.input_phone);
        MaterialButton sendOtp = findViewById(R.id.btn_send_otp);
        progressBar = findViewById(R.id.progress_phone);

        sendOtp.setOnClickListener(v -> {
            String phone = phoneInput.getText().toString().trim();
            // Only the typed local part is checked, and only for a trimmed length of at least 8;
            // any other problem with the number comes back through onVerificationFailed.
            if (phone.length() < 8) {
                UiUtils.toast(this, "Enter valid phone number");
                return;
            }
            // Plain concatenation: a country code label of "+1" and input "12345678" give
            // "+112345678".
            String fullPhone = countryCode.getText().toString() + phone;
            pendingPhone = fullPhone;
            sendVerificationCode(fullPhone);
        });
    }

    private void sendVerificationCode(String phone) {
        setLoading(true);
        // setActivity ties the verification flow to this activity, and the 60-second timeout
        // bounds how long Firebase waits to retrieve the SMS code automatically.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(FirebaseManager.auth())
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callbacks)
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                    FirebaseManager.auth().signInWithCredential(credential)
                            .addOnSuccessListener(authResult -> {
                                setLoading(false);
                                // Routing goes through OtpVerificationActivity's static helper, so
                                // the code screen is skipped when no code has to be typed.
                                OtpVerificationActivity.routeAfterPhoneLogin(PhoneLoginActivity.this, authResult.getUser());
                            })
                            .addOnFailureListener(e -> {
                                setLoading(false);
                                UiUtils.toast(PhoneLoginActivity.this, "Auto verification failed");
                            });
                }

                @Override
                public void onVerificationFailed(@NonNull FirebaseException e) {
                    setLoading(false);
                    // Firebase's own message is shown so the user sees why sending failed.
                    UiUtils.toast(PhoneLoginActivity.this, "OTP failed: " + e.getMessage());
                }

                @Override
                public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                    setLoading(false);
                    Intent intent = new Intent(PhoneLoginActivity.this, OtpVerificationActivity.class);
                    intent.putExtra("verificationId", verificationId);
                    intent.putExtra("resendToken", token);
                    intent.putExtra("phone", pendingPhone);
                    startActivity(intent);
                }
            };

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
