// Stand-in for com.google.firebase.auth.AuthCredential, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Proof of identity for FirebaseAuth.signInWithCredential; made only by the providers here. */
public abstract class AuthCredential {
    AuthCredential() {}

    /** The user this credential signs in, or a FirebaseException when it is not valid. */
    abstract FirebaseUser signIn() throws FirebaseException;
}
