/*
 * Loads and submits a student's doubts in the doubts collection. getMyDoubts reads the list once,
 * while getMyDoubtsRealtime wraps the same query in FirestoreQueryLiveData for continuous updates.
 * submitDoubt adds the document and then copies its generated ID into that document's doubtId
 * field.
 */
package com.valvilio.app.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Doubt;
import com.valvilio.app.utils.FirestoreQueryLiveData;

import java.util.ArrayList;
import java.util.List;

public class DoubtsRepository {
    public LiveData<List<Doubt>> getMyDoubts(String uid) {
        MutableLiveData<List<Doubt>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("doubts")
                .whereEqualTo("studentId", uid)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(Doubt.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    /**
     * This uses the same filter and newest-first ordering as getMyDoubts, so both views list
     * doubts in the same order.
     */
    public LiveData<List<Doubt>> getMyDoubtsRealtime(String uid) {
        Query query = FirebaseManager.firestore().collection("doubts")
                .whereEqualTo("studentId", uid)
                .orderBy("createdAt", Query.Direction.DESCENDING);
        return new FirestoreQueryLiveData<>(query, Doubt.class);
    }

    public LiveData<Doubt> getDoubt(String doubtId) {
        MutableLiveData<Doubt> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("doubts")
                .document(doubtId)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Doubt.class)))
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<Doubt> submitDoubt(Doubt doubt) {
        MutableLiveData<Doubt> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("doubts")
                .add(doubt)
                .addOnSuccessListener(documentReference -> {
                    // The ID exists only after add succeeds, so the stored document first lacks
                    // doubtId and gains it through a second write.
                    doubt.doubtId = documentReference.getId();
                    // No listener waits on this update; the caller receives the doubt with its ID
                    // as soon as add succeeds.
                    documentReference.update("doubtId", doubt.doubtId);
                    data.setValue(doubt);
                })
                .addOnFailureListener(e -> data.setValue(null));
        return data;
    }
}
