/*
 * Gives the home screen its data by handing back LiveData from three repositories it creates for
 * itself. Most methods pass the repository's realtime LiveData straight through. student() instead
 * wraps a one-shot callback in a fresh MutableLiveData.
 */
package com.valvilio.app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.Announcement;
import com.valvilio.app.models.Banner;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Student;
import com.valvilio.app.models.Test;
import com.valvilio.app.models.Topper;
import com.valvilio.app.repositories.EnrollmentRepository;
import com.valvilio.app.repositories.HomeRepository;
import com.valvilio.app.repositories.StudentRepository;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private final HomeRepository repository = new HomeRepository();
    private final StudentRepository studentRepository = new StudentRepository();
    private final EnrollmentRepository enrollmentRepository = new EnrollmentRepository();

    public LiveData<List<Banner>> banners() {
        return repository.getBannersRealtime();
    }

    public LiveData<List<Course>> newCourses() {
        return repository.getNewCoursesRealtime();
    }

    public LiveData<List<Test>> upcomingTests() {
        return repository.getUpcomingTestsRealtime();
    }

    public LiveData<List<Result>> latestResults(String studentId) {
        return repository.getLatestResultsRealtime(studentId);
    }

    public LiveData<List<Topper>> toppers() {
        return repository.getToppersRealtime();
    }

    public LiveData<List<Announcement>> announcements() {
        return repository.getAnnouncementsRealtime();
    }

    /**
     * Each call starts a new lookup and returns a new LiveData, so a caller that calls it again
     * gets a separate request and a separate stream to observe.
     */
    public LiveData<Student> student(String uid) {
        MutableLiveData<Student> liveData = new MutableLiveData<>();
        studentRepository.getStudent(uid, new StudentRepository.StudentCallback() {
            @Override
            public void onSuccess(Student student) {
                // setValue must run on the main thread, so this relies on StudentRepository
                // delivering its callbacks there.
                liveData.setValue(student);
            }

            @Override
            public void onError(Exception e) {
                // An error is published as null, so observers receive null and must check for it
                // before reading any field.
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public LiveData<List<Enrollment>> enrollments(String uid) {
        return enrollmentRepository.getUserEnrollmentsRealtime(uid);
    }
}
