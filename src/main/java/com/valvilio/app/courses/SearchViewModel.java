/*
 * Runs a title-prefix search over four Firestore collections: courses, lessons, tests and
 * announcements. Each query is ordered by title and bounded from the query text to that text plus
 * a high code point. All four queries start together and share one aggregate list. Each success
 * appends its mapped results and publishes a copy, so an observer sees the list grow over up to
 * four emissions, in whatever order the answers arrive.
 */
package com.valvilio.app.courses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Announcement;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.SearchResult;
import com.valvilio.app.models.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    /**
     * A null or blank query returns LiveData already holding an empty list, and no query is made.
     */
    public LiveData<List<SearchResult>> searchAll(String queryText) {
        MutableLiveData<List<SearchResult>> liveData = new MutableLiveData<>();
        // Shared by the four success listeners; Firestore task listeners run on the main thread by
        // default, so their appends do not overlap.
        List<SearchResult> aggregate = new ArrayList<>();
        if (queryText == null || queryText.trim().isEmpty()) {
            liveData.setValue(new ArrayList<>());
            return liveData;
        }
        String query = queryText.trim();
        // Courses
        FirebaseManager.firestore().collection("courses")
                .orderBy("title")
                .startAt(query).endAt(query + "\uf8ff")
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (Course course : snapshot.toObjects(Course.class)) {
                        SearchResult result = new SearchResult();
                        result.id = course.courseId;
                        result.title = course.title;
                        result.subtitle = course.teacherName;
                        result.type = "Course";
                        result.redirectId = course.courseId;
                        aggregate.add(result);
                    }
                    // A copy is published so that later appends do not change a list observers
                    // already hold.
                    liveData.setValue(new ArrayList<>(aggregate));
                });
        // Lessons
        FirebaseManager.firestore().collection("lessons")
                .orderBy("title")
                .startAt(query).endAt(query + "\uf8ff")
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (Lesson lesson : snapshot.toObjects(Lesson.class)) {
                        SearchResult result = new SearchResult();
                        result.id = lesson.lessonId;
                        result.title = lesson.title;
                        // The lesson's own type becomes the subtitle that SearchActivity checks
                        // for "note" or "assignment".
                        result.subtitle = lesson.type;
                        result.type = "Lesson";
                        result.redirectId = lesson.lessonId;
                        aggregate.add(result);
                    }
                    liveData.setValue(new ArrayList<>(aggregate));
                });
        // Tests
        FirebaseManager.firestore().collection("tests")
                .orderBy("title")
                .startAt(query).endAt(query + "\uf8ff")
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (Test test : snapshot.toObjects(Test.class)) {
                        SearchResult result = new SearchResult();
                        result.id = test.testId;
                        result.title = test.title;
                        result.subtitle = test.category;
                        result.type = "Test";
                        result.redirectId = test.testId;
                        aggregate.add(result);
                    }
                    liveData.setValue(new ArrayList<>(aggregate));
                });
        // Notices
        FirebaseManager.firestore().collection("announcements")
                .orderBy("title")
                .startAt(query).endAt(query + "\uf8ff")
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (Announcement notice : snapshot.toObjects(Announcement.class)) {
                        SearchResult result = new SearchResult();
                        result.id = notice.announcementId;
                        result.title = notice.title;
                        // The notice's description becomes the subtitle shown under its title.
                        result.subtitle = notice.description;
                        result.type = "Notice";
                        result.redirectId = notice.announcementId;
                        aggregate.add(result);
                    }
                    liveData.setValue(new ArrayList<>(aggregate));
                });
        // Returned before any answer arrives; for a non-blank query it holds no value until the
        // first success.
        return liveData;
    }
}
