/*
 * Gives result screens one entry point to result data. List, paged and single-result reads go to a
 * results repository, and toppers go to a home repository. Both repositories are created with the
 * view model and live as long as it does. Every method only forwards its arguments.
 */
package com.valvilio.app.tests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Topper;
import com.valvilio.app.repositories.HomeRepository;
import com.valvilio.app.repositories.ResultsRepository;
import com.valvilio.app.utils.PageCallback;

import java.util.List;

public class ResultsViewModel extends ViewModel {
    private final ResultsRepository resultsRepository = new ResultsRepository();
    private final HomeRepository homeRepository = new HomeRepository();

    public LiveData<List<Result>> results(String studentId) {
        return resultsRepository.getResults(studentId);
    }

    /**
     * Paged results come back through the callback instead of LiveData, so the caller keeps the
     * cursor and the hasMore state.
     */
    public void resultsPage(String studentId, DocumentSnapshot lastSnapshot, int limit,
                            PageCallback<Result> callback) {
        resultsRepository.getResultsPage(studentId, lastSnapshot, limit, callback);
    }

    public LiveData<Result> resultById(String resultId) {
        return resultsRepository.getResultById(resultId);
    }

    public LiveData<List<Topper>> toppers() {
        return homeRepository.getToppers();
    }
}
