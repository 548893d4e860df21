/*
 * Reads and writes student profiles in the students collection and reports each outcome through
 * the nested StudentCallback instead of LiveData. Profiles are looked up by uid, which is the
 * document id, or by phone number. Saving merges the given fields into the document named by the
 * student's uid.
 */
package com.valvilio.app.repositories;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Student;

/**
 * Stores student profile documents in Firestore.
 */
public class StudentRepository {
    public void getStudent(String uid, StudentCallback callback) {
        // A missing document reaches onSuccess as null, not onError.
        FirebaseManager.firestore().collection("students").document(uid).get()
                .addOnSuccessListener(snapshot -> callback.onSuccess(snapshot.toObject(Student.class)))
                .addOnFailureListener(callback::onError);
    }

    /**
     * Returns the student document matching the phone number, or null if no
     * matching document exists.
     */
    public void getStudentByPhone(String phone, StudentCallback callback) {
        FirebaseManager.firestore().collection("students")
                .whereEqualTo("phone", phone)
                .limit(1)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot.isEmpty()) {
                        callback.onSuccess(null);
                        return;
                    }
                    DocumentSnapshot doc = snapshot.getDocuments().get(0);
                    Student student = doc.toObject(Student.class);
                    // A document without a stored uid field gets its Firestore document id
                    // instead, so the returned Student can be saved back to the same document.
                    if (student != null && student.uid == null) {
                        student.uid = doc.getId();
                    }
                    callback.onSuccess(student);
                })
                .addOnFailureListener(callback::onError);
    }

    public void saveStudent(Student student, StudentCallback callback) {
        // student.uid must be set because it names the target document; merge leaves fields that
        // are absent from the object untouched.
        FirebaseManager.firestore().collection("students").document(student.uid)
                .set(student, SetOptions.merge())
                .addOnSuccessListener(unused -> callback.onSuccess(student))
                .addOnFailureListener(callback::onError);
    }

    /**
     * For each request, either the success or the failure listener fires, so exactly one of these
     * methods is called.
     */
    public interface StudentCallback {
        void onSuccess(Student student);

        void onError(Exception e);
    }
}
