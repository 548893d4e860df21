/*
 * Each call runs a new one-time Firestore query for purchases whose uid matches, ordered by
 * createdAt descending, and returns a new LiveData that receives exactly one value. A failed query
 * yields an empty list, so observers cannot tell a failure from having no purchases. Nothing is
 * cached on the ViewModel.
 */
package com.valvilio.app.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Purchase;

import java.util.ArrayList;
import java.util.List;

public class PurchasesViewModel extends ViewModel {
    public LiveData<List<Purchase>> purchases(String uid) {
        MutableLiveData<List<Purchase>> liveData = new MutableLiveData<>();
        FirebaseManager.firestore().collection("purchases")
                .whereEqualTo("uid", uid)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snap -> liveData.setValue(snap.toObjects(Purchase.class)))
                .addOnFailureListener(e -> liveData.setValue(new ArrayList<>()));
        return liveData;
    }
}
