/*
 * Writes a download record as a new document in the Firestore "downloads" collection. Success or
 * failure is reported through a fresh LiveData.
 */
package com.valvilio.app.downloads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.DownloadItem;

public class DownloadsRepository {
    public LiveData<Boolean> addDownload(DownloadItem item) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        FirebaseManager.firestore().collection("downloads")
                .add(item)
                .addOnSuccessListener(doc -> {
                    // Firestore generates the document id, and it is copied back into the caller's
                    // item only after the write succeeds.
                    item.downloadId = doc.getId();
                    // setValue is used because Firebase task listeners registered without an
                    // executor run on the main thread.
                    liveData.setValue(true);
                })
                .addOnFailureListener(e -> liveData.setValue(false));
        return liveData;
    }
}
