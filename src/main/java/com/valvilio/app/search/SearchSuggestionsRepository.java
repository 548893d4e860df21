/*
 * Fetches active search suggestions from the homeSections Firestore collection, filtered by type,
 * sorted by ascending priority and capped at a caller-given count. The results come back through a
 * LiveData that fills in once the query completes.
 */
package com.valvilio.app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.Query;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionsRepository {

    public LiveData<List<SearchSuggestion>> suggestions(int limit) {
        MutableLiveData<List<SearchSuggestion>> data = new MutableLiveData<>();
        FirebaseManager.firestore().collection("homeSections")
                .whereEqualTo("type", "search_suggestion")
                .whereEqualTo("active", true)
                .orderBy("priority", Query.Direction.ASCENDING)
                .limit(limit)
                .get()
                .addOnSuccessListener(snapshot -> data.setValue(snapshot.toObjects(SearchSuggestion.class)))
                .addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        // The LiveData is returned empty at first and set later; a failed query posts an empty
        // list rather than null.
        return data;
    }
}
