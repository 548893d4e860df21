/*
 * Passes search suggestion requests to a repository it creates itself; each call starts a new
 * query and returns a new LiveData.
 */
package com.valvilio.app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.SearchSuggestion;

import java.util.List;

public class SearchSuggestionsViewModel extends ViewModel {
    private final SearchSuggestionsRepository repository = new SearchSuggestionsRepository();

    public LiveData<List<SearchSuggestion>> suggestions(int limit) {
        return repository.suggestions(limit);
    }
}
