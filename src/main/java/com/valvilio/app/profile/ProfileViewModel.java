/*
 * Holds the Firestore reads and the write behind the profile screens. Each method starts a request
 * and returns a new MutableLiveData that the request's callback fills later. Nothing is cached
 * between calls, so every call queries again. Failed list reads emit an empty list. The
 * single-student read and the update emit null on failure.
 */
package com.valvilio.app.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.models.FaqItem;
import com.valvilio.app.models.Result;
import com.valvilio.app.models.Student;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewModel extends ViewModel {
    public LiveData<Student> student(String uid) {
        MutableLiveData<Student> data = new MutableLiveData<>();
        // toObject gives null for a document that does not exist, so null means either a missing
        // profile or a failed read.
        FirebaseManager.firestore().collection("students").document(uid).get().addOnSuccessListener(snapshot -> data.setValue(snapshot.toObject(Student.class))).addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<Student> updateStudent(Student student) {
        MutableLiveData<Student> data = new MutableLiveData<>();
        // student.uid names the document in "students". The merge write keeps fields of the stored
        // document that are not in the object. Success emits the same object that was passed in.
        FirebaseManager.firestore().collection("students").document(student.uid).set(student, SetOptions.merge()).addOnSuccessListener(unused -> data.setValue(student)).addOnFailureListener(e -> data.setValue(null));
        return data;
    }

    public LiveData<List<Course>> myCourses(String studentId) {
        MutableLiveData<List<Course>> data = new MutableLiveData<>();
        // Enrollments are matched on "studentId". Duplicate course ids are dropped and first-seen
        // order is kept.
        FirebaseManager.firestore().collection("enrollments").whereEqualTo("studentId", studentId).get().addOnSuccessListener(query -> {
            List<Enrollment> enrollments = query.toObjects(Enrollment.class);
            List<String> ids = new ArrayList<>();
            for (Enrollment e : enrollments) {
                if (e.courseId != null && !ids.contains(e.courseId)) {
                    ids.add(e.courseId);
                }
            }
            if (ids.isEmpty()) {
                // No enrolled courses gives exactly one empty emission.
                data.setValue(new ArrayList<>());
            } else {
                // whereIn accepts at most 10 values, so the ids are read ten at a time and each
                // read emits the courses found so far
                List<Course> courses = new ArrayList<>();
                for (int i = 0; i < ids.size(); i += 10) {
                    // Batches finish in any order, so course order follows completion. A failed
                    // batch emits what earlier batches collected, so the last emission may lack
                    // that batch's courses.
                    FirebaseManager.firestore().collection("courses").whereIn("courseId", ids.subList(i, Math.min(i + 10, ids.size()))).get().addOnSuccessListener(courseQuery -> { courses.addAll(courseQuery.toObjects(Course.class)); data.setValue(new ArrayList<>(courses)); }).addOnFailureListener(e -> data.setValue(new ArrayList<>(courses)));
                }
            }
        }).addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<Result>> myResults(String studentId) {
        MutableLiveData<List<Result>> data = new MutableLiveData<>();
        // Results come newest publishedAt first. Filtering on one field and sorting on another
        // needs a matching composite index in Firestore.
        FirebaseManager.firestore().collection("results").whereEqualTo("studentId", studentId).orderBy("publishedAt", Query.Direction.DESCENDING).get().addOnSuccessListener(query -> data.setValue(query.toObjects(Result.class))).addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }

    public LiveData<List<FaqItem>> faq() {
        MutableLiveData<List<FaqItem>> data = new MutableLiveData<>();
        // Entries are sorted by their numeric or string "order" field, smallest first.
        FirebaseManager.firestore().collection("faq").orderBy("order", Query.Direction.ASCENDING).get().addOnSuccessListener(query -> data.setValue(query.toObjects(FaqItem.class))).addOnFailureListener(e -> data.setValue(new ArrayList<>()));
        return data;
    }
}
