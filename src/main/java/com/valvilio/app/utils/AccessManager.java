package com.valvilio.app.utils;

import com.google.firebase.Timestamp;
import com.valvilio.app.models.Course;
import com.valvilio.app.models.Enrollment;
import com.valvilio.app.repositories.EnrollmentRepository;

/**
 * Central access-control logic.
 *
 * Rules (evaluated in order):
 *   1. course == null                       → NOT_ENROLLED  (treat as locked)
 *   2. isFreeCourse(course)                 → FREE          (no enrollment needed)
 *   3. uid is null or empty (not logged in) → NOT_ENROLLED
 *   4. no enrollment doc for (uid, course)  → NOT_ENROLLED
 *   5. isExpired(enrollment)                → EXPIRED
 *   6. otherwise                            → ACTIVE
 */
public class AccessManager {

    /**
     * FREE and ACTIVE grant access. EXPIRED and NOT_ENROLLED are both locked, but only EXPIRED
     * carries the enrollment.
     */
    public enum AccessState { FREE, ACTIVE, EXPIRED, NOT_ENROLLED }

    /**
     * onResult gets a null enrollment for every state except EXPIRED and ACTIVE.
     */
    public interface AccessCallback {
        void onResult(AccessState state, Enrollment enrollment);
        void onError(Exception e);
    }

    /**
     * Resolve access state for a user + course combination.
     * Asynchronous — one enrollment lookup when the course is paid and the user is logged in.
     */
    public static void checkCourseAccess(String uid, Course course, AccessCallback callback) {
        // The early returns call back synchronously on the caller's thread; only the enrollment
        // lookup answers later.
        if (course == null) {
            callback.onResult(AccessState.NOT_ENROLLED, null);
            return;
        }

        // The free check comes before the uid check, so logged-out users still get FREE for free
        // courses.
        if (isFreeCourse(course)) {
            callback.onResult(AccessState.FREE, null);
            return;
        }

        if (uid == null || uid.isEmpty()) {
            callback.onResult(AccessState.NOT_ENROLLED, null);
            return;
        }

        // A failed lookup goes to onError and is not mapped to NOT_ENROLLED.
        new EnrollmentRepository().getEnrollment(uid, course.courseId,
                new EnrollmentRepository.EnrollmentCallback() {
                    @Override
                    public void onSuccess(Enrollment enrollment) {
                        if (enrollment == null) {
                            callback.onResult(AccessState.NOT_ENROLLED, null);
                        } else if (isExpired(enrollment)) {
                            callback.onResult(AccessState.EXPIRED, enrollment);
                        } else {
                            callback.onResult(AccessState.ACTIVE, enrollment);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    // ---- helpers ----

    /** A course is free when Course.isFree == true OR course.premium == false. */
    public static boolean isFreeCourse(Course course) {
        if (course == null) return false;
        // isFree may be null. A non-premium course counts as free even when isFree is null or
        // false.
        if (course.isFree != null && course.isFree) return true;
        return !course.premium;
    }

    /**
     * Expired check. An "expired" status wins; otherwise the expiry date decides,
     * and a missing expiry date means not expired.
     */
    public static boolean isExpired(Enrollment enrollment) {
        // With no enrollment, the answer is expired, which keeps access locked.
        if (enrollment == null) return true;

        // The status match ignores case, and it wins even over a future expiry date.
        if (enrollment.status != null && "expired".equalsIgnoreCase(enrollment.status)) {
            return true;
        }

        Timestamp expiryDate = enrollment.expiryDate;
        if (expiryDate == null) return false; // no expiry date → not expired
        // The comparison is strict, so an expiry exactly equal to the current millisecond is not
        // yet expired.
        return expiryDate.toDate().getTime() < System.currentTimeMillis();
    }

    private AccessManager() {}
}
