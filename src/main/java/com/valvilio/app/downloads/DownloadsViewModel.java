/*
 * Runs a one-time Firestore query for a student's download records, newest downloadedAt first.
 * Each call returns a new LiveData that receives exactly one list.
 */
package com.valvilio.app.downloads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadsViewModel extends ViewModel {
    public LiveData<List<DownloadItem>> downloads(String studentId) {
        MutableLiveData<List<DownloadItem>> liveData = new MutableLiveData<>();
        FirebaseManager.firestore().collection("downloads")
                .whereEqualTo("studentId", studentId)
                .orderBy("downloadedAt", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(snapshot ->
                        liveData.setValue(snapshot.toObjects(DownloadItem.class)))
                .addOnFailureListener(e -> liveData.setValue(new ArrayList<>()));
        return liveData;
    }
}
