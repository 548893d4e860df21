/*
 * Wraps Firebase Auth. getCurrentUser returns a one-time snapshot of the user, null when signed
 * out, that never updates; signOut ends the session.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;
import com.valvilio.app.firebase.FirebaseManager;

public class AuthRepository {
    public LiveData<FirebaseUser> getCurrentUser() {
        MutableLiveData<FirebaseUser> data = new MutableLiveData<>();
        data.setValue(FirebaseManager.auth().getCurrentUser());
        return data;
    }

    public void signOut() {
        FirebaseManager.auth().signOut();
    }
}
