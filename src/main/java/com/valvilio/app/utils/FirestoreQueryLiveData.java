package com.valvilio.app.utils;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects of a Firestore query as LiveData: it listens to the query while it has an active
 * observer, and stops listening when it has none. A failed listen gives an empty list.
 */
public class FirestoreQueryLiveData<T> extends LiveData<List<T>> {

    private final Query query;
    private final Class<T> type;
    private ListenerRegistration registration;

    public FirestoreQueryLiveData(Query query, Class<T> type) {
        this.query = query;
        this.type = type;
    }

    @Override
    protected void onActive() {
        registration = query.addSnapshotListener((snapshot, error) ->
                setValue(error != null || snapshot == null
                        ? new ArrayList<>() : snapshot.toObjects(type)));
    }

    @Override
    protected void onInactive() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }
}
