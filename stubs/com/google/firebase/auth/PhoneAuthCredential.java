// Stand-in for com.google.firebase.auth.PhoneAuthCredential, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A verification id with the code the user typed; valid only if it is the code sent for that id. */
public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    FirebaseUser signIn() throws FirebaseException {
        return PhoneAuthProvider.signIn(verificationId, smsCode);
    }
}
