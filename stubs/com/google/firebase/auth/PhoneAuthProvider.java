// Stand-in for com.google.firebase.auth.PhoneAuthProvider, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.StandInTasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Phone sign-in without SMS: verifyPhoneNumber makes a verification id and a random six-digit
 * code, "sends" the code by writing it to the log (tag {@value #LOG_TAG}), and calls onCodeSent on
 * the main looper. A number not in E.164 form ("+" and 8 to 15 digits; spaces, dashes and
 * parentheses are ignored) gets onVerificationFailed instead. The same phone always gets the uid
 * "phone_" + its digits. Tests read the code with {@link #lastCodeSentTo(String)}.
 */
public class PhoneAuthProvider {
    public static final String LOG_TAG = "PhoneAuthStandIn";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> sessions = new HashMap<>(); // verificationId -> {phone, code}
    private static final Map<String, String> lastCodes = new HashMap<>(); // phone -> code

    private PhoneAuthProvider() {}

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = normalize(options.phoneNumber);
        if (!phone.matches("\\+[1-9][0-9]{7,14}")) {
            FirebaseException error = new FirebaseException("The format of the phone number provided is incorrect. "
                    + "Please enter the phone number in E.164 format. [ " + options.phoneNumber + " ]");
            StandInTasks.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = "verification_" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        synchronized (PhoneAuthProvider.class) {
            sessions.put(verificationId, new String[] {phone, code});
            lastCodes.put(phone, code);
        }
        Log.i(LOG_TAG, "SMS to " + phone + ": your verification code is " + code);
        ForceResendingToken token = new ForceResendingToken(verificationId);
        StandInTasks.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** For tests only: the last code "sent" to this phone number (any formatting), or null. */
    public static synchronized String lastCodeSentTo(String phoneNumber) {
        return lastCodes.get(normalize(phoneNumber));
    }

    static synchronized FirebaseUser signIn(String verificationId, String code) throws FirebaseException {
        String[] session = sessions.get(verificationId);
        if (session == null) {
            throw new FirebaseException("The verification ID used to create the phone auth credential is invalid.");
        }
        if (!session[1].equals(code)) {
            throw new FirebaseException("The sms verification code used to create the phone auth credential is invalid.");
        }
        return new FirebaseUser("phone_" + session[0].substring(1), session[0], null, null);
    }

    private static String normalize(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s()-]", "");
    }

    /** Given with each sent code; Parcelable, as it travels in an Intent extra. */
    public static class ForceResendingToken implements Parcelable {
        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override
            public ForceResendingToken createFromParcel(Parcel in) {
                return new ForceResendingToken(in.readString());
            }

            @Override
            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };

        private final String verificationId;

        ForceResendingToken(String verificationId) {
            this.verificationId = verificationId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(verificationId);
        }
    }

    /** What verifyPhoneNumber reports; the stand-in never auto-verifies (no SMS is read). */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}
    }
}
