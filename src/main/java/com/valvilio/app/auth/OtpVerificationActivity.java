/*
 * Collects a six-digit SMS code in six single-character boxes and signs in to Firebase with it,
 * using the verification ID and resend token that PhoneLoginActivity put in the launching intent.
 * verifyOtp reads verificationId, and resendOtp refreshes both verificationId and resendToken
 * through the callbacks' onCodeSent, so a code typed after a resend is checked against the newest
 * ID. A 60-second countdown gates the resend button. It starts in onCreate, restarts after each
 * onCodeSent, and is cancelled in onDestroy. Sign-in by typed code or by automatic verification
 * ends in AuthRouter.routeAfterLogin.
 */
package com.valvilio.app.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.utils.AuthRouter;
import com.valvilio.app.utils.UiUtils;

import java.util.concurrent.TimeUnit;

public class OtpVerificationActivity extends BaseActivity {
    private String phone;
    /**
     * Pairs with the typed code in verifyOtp; replaced whenever a resend delivers a new code.
     */
    private String verificationId;
    /**
     * Passed to Firebase on resend when present; if the extra was absent it stays null and resend
     * proceeds without it.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    private ProgressBar progressBar;
    private TextView resendTimer;
    private MaterialButton resendButton;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer resendCountdown;

    private EditText otp1, otp2, otp3, otp4, otp5, otp6;
    /**
     * Order matters: index i is digit i of the code, and focus moves in setupOtpInputs and
     * distributeOtp step by index plus or minus one.
     */
    private EditText[] otpFields;
    /**
     * One flag serves all boxes because distributeOtp calls setText on other boxes, whose watchers
     * fire synchronously during that call.
     */
    private boolean isPasting = false; // Keeps text watchers from reacting while a paste is spread across boxes

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);

        setupToolbar(R.id.toolbar, getString(R.string.otp_verify_title), true);

        TextView phoneText = findViewById(R.id.text_phone);
        phone = getIntent().getStringExtra("phone");
        phoneText.setText(phone);

        // Extras passed in by PhoneLoginActivity
        verificationId = getIntent().getStringExtra("verificationId");
        // ForceResendingToken is Parcelable, which is why it can travel as an intent extra.
        resendToken = getIntent().getParcelableExtra("resendToken");

        progressBar = findViewById(R.id.progress_otp);
        resendTimer = findViewById(R.id.text_resend_timer);
        resendButton = findViewById(R.id.btn_resend_otp);

        // Initialize the 6 distinct OTP slots
        otp1 = findViewById(R.id.otp_1);
        otp2 = findViewById(R.id.otp_2);
        otp3 = findViewById(R.id.otp_3);
        otp4 = findViewById(R.id.otp_4);
        otp5 = findViewById(R.id.otp_5);
        otp6 = findViewById(R.id.otp_6);
        otpFields = new EditText[]{otp1, otp2, otp3, otp4, otp5, otp6};

        setupOtpInputs();

        MaterialButton verify = findViewById(R.id.btn_verify_otp);
        verify.setOnClickListener(v -> {
            // Boxes are joined in order with whitespace trimmed, so an empty box shortens the
            // string: digits 1,2,empty,4,5,6 give "12456", five characters, and the toast is
            // shown.
            String code = getOtpCode();
            if (code.length() < 6) {
                UiUtils.toast(this, "Enter valid OTP");
                return;
            }
            verifyOtp(code);
        });

        findViewById(R.id.btn_edit_phone).setOnClickListener(v -> finish());
        resendButton.setOnClickListener(v -> resendOtp());
        startResendTimer();
    }

    private String getOtpCode() {
        StringBuilder builder = new StringBuilder();
        for (EditText box : otpFields) {
            if (box != null) {
                builder.append(box.getText().toString().trim());
            }
        }
        return builder.toString();
    }

    /**
     * Configures individual 6-digit box transitions, backspace tracking, and paste interception.
     */
    private void setupOtpInputs() {
        for (int i = 0; i < otpFields.length; i++) {
            final int index = i;
            EditText currentField = otpFields[i];

            currentField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isPasting) return; // Skip processing if we are inside a paste operation cycle
                    if (s == null) return;

                    String input = s.toString();
                    // Several characters in one box are treated as a paste and spread from this
                    // box onward; one character advances focus; an empty box does nothing here,
                    // since moving backward is left to the key listener. Pasting "123456" into the
                    // first box arrives here as input of length 6 at index 0.
                    if (input.length() > 1) {
                        // Each setText in distributeOtp fires that box's watcher, including this
                        // box's own; without the flag those calls would take the single-character
                        // branch and move focus as each digit lands.
                        isPasting = true;
                        distributeOtp(input, index); // Split pasted code across the boxes
                        isPasting = false;
                    } else if (input.length() == 1) {
                        // Auto-advance focus to the next box
                        if (index < otpFields.length - 1) {
                            otpFields[index + 1].requestFocus();
                        }
                    }
                }
            });

            // Backspace on an empty box moves focus to the previous box with the cursor at its end
            // and consumes the key; in a non-empty box, or in the first box, the key is left to
            // delete normally.
            currentField.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentField.getText().toString().isEmpty() && index > 0) {
                        otpFields[index - 1].requestFocus();
                        otpFields[index - 1].setSelection(otpFields[index - 1].getText().length());
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /**
     * Spreads pasted text one character per box, starting at the given box.
     *
     * @param input raw paste text (e.g., "123456")
     * @param startIndex starting focus index
     */
    private void distributeOtp(String input, int startIndex) {
        if (input == null || input.isEmpty()) return;

        int currentIndex = startIndex;
        // The loop stops when either the pasted characters or the boxes run out, so extra
        // characters are dropped, and the first character replaces the whole paste in the starting
        // box. Pasting "123456" at index 2 puts 1, 2, 3 and 4 into boxes 2 to 5 and discards 5 and
        // 6.
        for (int i = 0; i < input.length() && currentIndex < otpFields.length; i++, currentIndex++) {
            otpFields[currentIndex].setText(String.valueOf(input.charAt(i)));
        }

        // Move focus onto the last filled box
        int lastIndex = currentIndex - 1;
        if (lastIndex >= 0 && lastIndex < otpFields.length) {
            otpFields[lastIndex].requestFocus();
            otpFields[lastIndex].setSelection(otpFields[lastIndex].getText().length());
        }
    }

    private void verifyOtp(String otp) {
        // Without an ID no credential can be built, so nothing is sent to Firebase.
        if (verificationId == null || verificationId.isEmpty()) {
            UiUtils.toast(this, "Verification ID missing");
            return;
        }
        setLoading(true);
        // The credential pairs the verification ID with the typed code; Firebase checks the match
        // during sign-in, and a wrong code reaches the failure listener.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otp);
        FirebaseManager.auth().signInWithCredential(credential)
                .addOnSuccessListener(authResult -> {
                    setLoading(false);
                    AuthRouter.routeAfterLogin(this, authResult.getUser());
                })
                .addOnFailureListener(e -> {
                    setLoading(false);
                    UiUtils.toast(this, "Invalid OTP");
                });
    }

    /**
     * Starts a new verification for the same number with the shared callbacks, whose onCodeSent,
     * onVerificationFailed or onVerificationCompleted handles the reply and later hides the
     * spinner.
     */
    private void resendOtp() {
        if (phone == null || phone.isEmpty()) {
            UiUtils.toast(this, "Phone number missing");
            return;
        }
        setLoading(true);
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(FirebaseManager.auth())
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callbacks);

        // When the token is present it is attached to ask Firebase to resend for the earlier
        // request; the request still goes out without it.
        if (resendToken != null) {
            builder.setForceResendingToken(resendToken);
        }

        PhoneAuthProvider.verifyPhoneNumber(builder.build());
    }

    private void startResendTimer() {
        resendButton.setEnabled(false);
        // It runs for 60000 ms with 1000 ms ticks, and the seconds label uses integer division, so
        // 59,500 ms left shows "Resend in 59s"; onFinish re-enables the button.
        resendCountdown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendTimer.setText("Resend in " + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                resendTimer.setText("You can resend OTP now");
                resendButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from updating views after the activity is
        // destroyed.
        if (resendCountdown != null) {
            resendCountdown.cancel();
        }
        super.onDestroy();
    }

    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                    FirebaseManager.auth().signInWithCredential(credential)
                            .addOnSuccessListener(authResult -> {
                                setLoading(false);
                                AuthRouter.routeAfterLogin(OtpVerificationActivity.this, authResult.getUser());
                            })
                            .addOnFailureListener(e -> {
                                setLoading(false);
                                UiUtils.toast(OtpVerificationActivity.this, "Auto verification failed");
                            });
                }

                @Override
                public void onVerificationFailed(@NonNull FirebaseException e) {
                    setLoading(false);
                    UiUtils.toast(OtpVerificationActivity.this, "Resend failed");
                }

                @Override
                public void onCodeSent(@NonNull String newVerificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                    setLoading(false);
                    verificationId = newVerificationId;
                    resendToken = token;
                    startResendTimer();
                    UiUtils.toast(OtpVerificationActivity.this, "OTP sent");
                }
            };

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Static so PhoneLoginActivity can route after automatic verification; it only forwards to
     * AuthRouter.
     */
    public static void routeAfterPhoneLogin(Activity activity, FirebaseUser user) {
        AuthRouter.routeAfterLogin(activity, user);
    }
}
