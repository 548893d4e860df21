// Stand-in for com.google.firebase.FirebaseException, written for this project (Firebase is not served here).
package com.google.firebase;

/** Base of the errors the Firebase stand-ins report (failed sign-in, failed writes, ...). */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
