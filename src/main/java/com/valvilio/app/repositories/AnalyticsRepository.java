/*
 * Writes one analytics event as a new auto-ID Firestore document and reports the outcome through
 * LiveData: true once stored, false on failure, and unset until then.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.AnalyticsEvent;

public class AnalyticsRepository {
    public LiveData<Boolean> logEvent(AnalyticsEvent event) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("analyticsEvents")
                .add(event)
                .addOnSuccessListener(documentReference -> data.setValue(true))
                .addOnFailureListener(e -> data.setValue(false));
        return data;
    }
}
