// Stand-in for com.google.firebase.auth.FirebaseUser, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import android.net.Uri;

/** A signed-in user: a phone user has a phone number, a Google user may have an email and photo. */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;
    private final String email;
    private final String photoUrl;

    FirebaseUser(String uid, String phoneNumber, String email, String photoUrl) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    /** E.164 form ("+919876543210"), or null for a Google user. */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
