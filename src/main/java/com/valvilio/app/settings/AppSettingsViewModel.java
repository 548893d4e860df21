/*
 * Reads the single app document of the appSettings Firestore collection and maps it to an
 * AppSettings object. Each call publishes it through a new LiveData.
 */
package com.valvilio.app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.AppSettings;

public class AppSettingsViewModel extends ViewModel {
    public LiveData<AppSettings> settings() {
        MutableLiveData<AppSettings> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("appSettings")
                .document("app")
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(AppSettings.class)))
                .addOnFailureListener(e -> data.setValue(null));
        // A failure posts null, so observers must treat null as no settings available.
        return data;
    }
}
