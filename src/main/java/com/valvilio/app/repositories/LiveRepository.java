/*
 * Fetches up to ten documents from the liveClasses collection in one read and exposes them as
 * LiveData, which stays unset until Firestore answers and gets an empty list if the read fails.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.LiveClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a small list of upcoming live classes.
 */
public class LiveRepository {
    public LiveData<List<LiveClass>> getUpcomingLiveClasses() {
        MutableLiveData<List<LiveClass>> data = new MutableLiveData<>();
        // No orderBy is applied, so the ten documents come in Firestore's default document-id
        // order.
        FirebaseManager.firestore().collection("liveClasses").limit(10).get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(LiveClass.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }
}
