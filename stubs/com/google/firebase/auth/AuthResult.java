// Stand-in for com.google.firebase.auth.AuthResult, written for this project (Firebase is not served here).
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
