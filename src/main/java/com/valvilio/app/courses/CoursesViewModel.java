/*
 * Gives course screens one CoursesRepository for the ViewModel's lifetime and forwards every
 * request to it unchanged. Reads come back as LiveData, except coursesPage, which passes a last
 * snapshot and page size on and reports through a callback.
 */
package com.valvilio.app.courses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.models.Assignment;
import com.valvilio.app.models.Bookmark;
import com.valvilio.app.models.Chapter;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Lesson;
import com.valvilio.app.models.LessonNote;
import com.valvilio.app.models.LessonVideo;
import com.valvilio.app.repositories.CoursesRepository;
import com.valvilio.app.utils.PageCallback;

import java.util.List;

public class CoursesViewModel extends ViewModel {
    /**
     * Created with the ViewModel, so several ViewModelProvider lookups within one screen reach the
     * same repository.
     */
    private final CoursesRepository repository = new CoursesRepository();

    public LiveData<List<Course>> courses() {
        return repository.getCourses();
    }

    /**
     * Returns nothing; results arrive only through the callback.
     */
    public void coursesPage(DocumentSnapshot lastSnapshot, int pageSize,
                            PageCallback<Course> callback) {
        repository.getCoursesPage(lastSnapshot, pageSize, callback);
    }

    public LiveData<List<Course>> searchCourses(String query) {
        return repository.searchCourses(query);
    }

    public LiveData<Course> course(String courseId) {
        return repository.getCourse(courseId);
    }

    public LiveData<List<Chapter>> chapters(String courseId) {
        return repository.getChapters(courseId);
    }

    public LiveData<List<Lesson>> lessons(String chapterId) {
        return repository.getLessons(chapterId);
    }

    public LiveData<Lesson> lesson(String lessonId) {
        return repository.getLesson(lessonId);
    }

    public LiveData<LessonVideo> lessonVideo(String lessonId) {
        return repository.getLessonVideo(lessonId);
    }

    public LiveData<LessonNote> lessonNote(String lessonId) {
        return repository.getLessonNote(lessonId);
    }

    public LiveData<Assignment> assignment(String lessonId) {
        return repository.getAssignment(lessonId);
    }

    public LiveData<List<Bookmark>> bookmarks(String studentId) {
        return repository.getBookmarks(studentId);
    }
}
