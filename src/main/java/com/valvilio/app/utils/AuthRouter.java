/*
 * Routes a user who has just signed in to the login, profile-setup or main screen. It first makes
 * sure a "users" document exists for the uid. It then loads the student profile by uid, falling
 * back to a lookup by phone number and linking any match found that way to the uid. It may set and
 * save the profileCompleted flag before handing the student to the final routing step. Every path
 * ends by starting one activity and finishing the current one.
 */
package com.valvilio.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.valvilio.app.BuildConfig;
import com.valvilio.app.MainActivity;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.auth.ProfileSetupActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Student;
import com.valvilio.app.repositories.StudentRepository;

import java.util.HashMap;
import java.util.Map;

public class AuthRouter {

    /**
     * A null user goes straight back to login; otherwise profile routing waits until the users
     * document check has finished.
     */
    public static void routeAfterLogin(Activity activity, FirebaseUser user) {
        if (user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            return;
        }

        // ensureUserDoc runs the callback on every outcome, including failed reads and writes, so
        // routing continues even when Firestore is unavailable.
        ensureUserDoc(activity, user, () -> routeAfterLoginInternal(activity, user));
    }

    private static void routeAfterLoginInternal(Activity activity, FirebaseUser user) {
        StudentRepository repo = new StudentRepository();
        // A null student here means no profile is stored under this uid, which triggers the
        // phone-number fallback below.
        repo.getStudent(user.getUid(), new StudentRepository.StudentCallback() {
            @Override
            public void onSuccess(Student student) {
                if (student == null) {
                    // A profile stored earlier under the same phone number is adopted by this
                    // account instead of sending the user to set up a new one.
                    repo.getStudentByPhone(user.getPhoneNumber(),
                            new StudentRepository.StudentCallback() {
                                @Override
                                public void onSuccess(Student existing) {
                                    if (existing == null) {
                                        activity.startActivity(new Intent(activity, ProfileSetupActivity.class));
                                        activity.finish();
                                        return;
                                    }

                                    // The found record takes the signed-in uid before the save, so
                                    // it becomes linked to this account.
                                    existing.uid = user.getUid();
                                    if (isProfileComplete(existing)) {
                                        existing.profileCompleted = true;
                                    }

                                    // If the save fails, routing still goes ahead with the
                                    // in-memory copy, so a write error does not block navigation.
                                    repo.saveStudent(existing, new StudentRepository.StudentCallback() {
                                        @Override
                                        public void onSuccess(Student saved) {
                                            routeWithStudent(activity, saved);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            routeWithStudent(activity, existing);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A failed phone lookup is treated the same as no match: the
                                    // user goes to profile setup.
                                    activity.startActivity(new Intent(activity, ProfileSetupActivity.class));
                                    activity.finish();
                                }
                            });
                    return;
                }

                // The flag is only repaired when it is false but both name and class are filled;
                // once set, it is never cleared here.
                if (!student.profileCompleted && isProfileComplete(student)) {
                    student.profileCompleted = true;
                    repo.saveStudent(student, new StudentRepository.StudentCallback() {
                        @Override
                        public void onSuccess(Student saved) {
                            routeWithStudent(activity, saved);
                        }

                        @Override
                        public void onError(Exception e) {
                            routeWithStudent(activity, student);
                        }
                    });
                    return;
                }

                routeWithStudent(activity, student);
            }

            @Override
            public void onError(Exception e) {
                // A failed profile load sends the user to profile setup with a message rather than
                // to the main screen.
                UiUtils.toast(activity, "Failed to load profile. Please complete profile.");
                activity.startActivity(new Intent(activity, ProfileSetupActivity.class));
                activity.finish();
            }
        });
    }

    private static void routeWithStudent(Activity activity, Student student) {
        // A null role passes. Any other value that is not exactly "student" signs the user out and
        // returns to login; the check is case-sensitive, so "Student" is refused.
        if (student.role != null && !"student".equals(student.role)) {
            FirebaseManager.auth().signOut();
            UiUtils.toast(activity, "Access denied for this account");
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            return;
        }

        // Once the role has passed, profileCompleted alone decides between profile setup and the
        // main screen.
        if (!student.profileCompleted) {
            activity.startActivity(new Intent(activity, ProfileSetupActivity.class));
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * Reads users/{uid}; if it is missing, writes starter fields with merge, so fields written
     * meanwhile by another client are kept rather than replaced.
     */
    private static void ensureUserDoc(Activity activity, FirebaseUser user, Runnable onDone) {
        FirebaseManager.firestore().collection("users").document(user.getUid())
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot.exists()) {
                        debugToast(activity, "User doc exists");
                        onDone.run();
                        return;
                    }

                    Map<String, Object> data = new HashMap<>();
                    data.put("uid", user.getUid());
                    data.put("role", "student");
                    data.put("active", true);
                    data.put("phone", user.getPhoneNumber());
                    // createdAt is filled in by the Firestore server clock, not the device clock.
                    data.put("createdAt", FieldValue.serverTimestamp());

                    FirebaseManager.firestore().collection("users").document(user.getUid())
                            .set(data, SetOptions.merge())
                            .addOnSuccessListener(unused -> {
                                debugToast(activity, "User doc created");
                                onDone.run();
                            })
                            .addOnFailureListener(e -> {
                                debugToast(activity, "User doc create failed: " + e.getMessage());
                                onDone.run();
                            });
                })
                .addOnFailureListener(e -> {
                    debugToast(activity, "User doc read failed: " + e.getMessage());
                    onDone.run();
                });
    }

    /**
     * Both fields must be non-null and non-blank after trimming; for example, a fullName of "   "
     * counts as missing.
     */
    private static boolean isProfileComplete(Student student) {
        return student != null
                && student.fullName != null && !student.fullName.trim().isEmpty()
                && student.className != null && !student.className.trim().isEmpty();
    }

    private static void debugToast(Activity activity, String message) {
        // Status toasts appear only in debug builds; release builds stay silent.
        if (!BuildConfig.DEBUG) return;
        UiUtils.toast(activity, message);
    }

    private AuthRouter() {}
}
