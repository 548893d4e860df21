/*
 * Passes every test, question, leaderboard, submission and result request straight to one
 * TestsRepository held for the ViewModel's lifetime, adding no logic of its own. The LiveData
 * methods return whatever the repository returns. The two paging methods instead pass a cursor
 * snapshot, a page size and a callback through unchanged. Activities obtain it with
 * ViewModelProvider, so a screen recreated by a configuration change reuses the same repository.
 */
package com.valvilio.app.tests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Test;
import com.valvilio.app.models.TestQuestion;
import com.valvilio.app.models.TestSubmission;
import com.valvilio.app.repositories.TestsRepository;
import com.valvilio.app.utils.PageCallback;

import java.util.List;

/** ViewModel for tests and results. */
public class TestsViewModel extends ViewModel {
    /**
     * Created with the ViewModel and shared by every method, so all requests from one screen go
     * through the same repository instance.
     */
    private final TestsRepository repository = new TestsRepository();

    public LiveData<List<Test>> tests() {
        return repository.getTests();
    }

    public void testsPage(DocumentSnapshot lastSnapshot, int pageSize,
                          PageCallback<Test> callback) {
        repository.getTestsPage(lastSnapshot, pageSize, callback);
    }

    public LiveData<Test> test(String testId) {
        return repository.getTest(testId);
    }

    public LiveData<List<TestQuestion>> questions(String testId) {
        return repository.getQuestions(testId);
    }

    public LiveData<List<Test>> practiceTests() {
        return repository.getPracticeTests();
    }

    public LiveData<List<Test>> testsByCourse(String courseId) {
        return repository.getTestsByCourse(courseId);
    }

    public LiveData<List<Result>> leaderboard(String testId) {
        return repository.getLeaderboard(testId);
    }

    public void leaderboardPage(String testId, DocumentSnapshot lastSnapshot, int pageSize,
                                TestsRepository.LeaderboardCallback callback) {
        repository.getLeaderboardPage(testId, lastSnapshot, pageSize, callback);
    }

    public LiveData<TestSubmission> submitTest(TestSubmission submission) {
        return repository.submitTest(submission);
    }

    public LiveData<Result> latestResult(String testId, String studentId) {
        return repository.getResult(testId, studentId);
    }
}
