/*
 * Drives the app through buying and renewing a paid course, and checks both the screens and the
 * stored purchase and enrollment documents. The @Before method signs in a student and seeds one
 * course not yet bought and one whose enrollment expired ten days ago. Each test starts the app
 * fresh on that data, and some first add their own purchases or an active enrollment. The shared
 * uid ties every seeded enrollment and purchase to the signed-in student, so the Profile lists
 * show them.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.courses.CourseDetailActivity;
import com.valvilio.app.courses.CourseExpiredActivity;
import com.valvilio.app.payments.PaymentSummaryActivity;
import com.valvilio.app.payments.PurchaseFailedActivity;
import com.valvilio.app.payments.PurchasePendingActivity;
import com.valvilio.app.payments.PurchaseSuccessActivity;
import com.valvilio.app.payments.RenewAccessActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Buying and renewing a paid course, and the student's purchases and enrollments. */
public class PaymentsTest extends AppTest {

    private String uid;

    /** Two paid courses: Algebra Pro (row 0 of Courses) not yet bought, Physics Plus expired. */
    @Before
    public void twoPaidCourses() {
        uid = signedInStudent();
        put("courses", "c1", "courseId", "c1", "title", "Algebra Pro", "premium", true, "originalPrice", 999,
                "discountedPrice", 799, "discountPercent", 20, "validityDays", 180, "createdAt", daysAgo(1));
        put("courses", "c2", "courseId", "c2", "title", "Physics Plus", "premium", true, "originalPrice", 1299,
                "accessDurationText", "12 months access", "createdAt", daysAgo(400));
        // Expired ten days ago and created 375 days ago, so opening c2 is expected to lead to
        // renewal, and it sorts after the newer enrollment that myEnrollments adds.
        put("enrollments", "e2", "enrollmentId", "e2", "uid", uid, "studentId", uid, "courseId", "c2",
                "status", "expired", "pricePaid", 1299, "expiryDate", daysAgo(10), "createdAt", daysAgo(375));
    }

    /**
     * A negative count gives a future time, as in the 300-day expiry in myEnrollments. The long
     * literal makes the multiplication long, so counts such as 400 cannot overflow int.
     */
    static Timestamp daysAgo(int days) {
        return new Timestamp(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /**
     * For a premium course the student has not bought, the chapters button is expected to land on
     * the payment summary.
     */
    private static AppRun summaryOfFirstCourse() {
        return AppRun.start().tab(R.id.menu_courses).clickItem(R.id.recycler_courses, 0)
                .click(R.id.btn_view_chapters);
    }

    @Test
    public void summaryShowsThePriceAndProceedOpensThePendingPayment() {
        AppRun run = summaryOfFirstCourse();
        assertTrue(run.activity() instanceof PaymentSummaryActivity);
        assertEquals(Arrays.asList("Algebra Pro", "₹799", "MRP ₹999", "20% OFF", "Validity: 180 days",
                "Proceed to Pay"), run.visibleTexts());

        // Clicks without settling, then opens the started intent by hand so the pending screen can
        // be checked. In the next test, click goes straight through to the success screen.
        run.view(R.id.btn_pay_proceed).performClick();
        run.open(run.nextStarted());
        assertTrue(run.activity() instanceof PurchasePendingActivity);
        assertEquals("Verifying payment...", run.text(R.id.text_payment_status));
    }

    @Test
    public void aPurchaseEnrollsAndTheCourseShowsInMyCoursesWithActiveAccess() {
        AppRun run = summaryOfFirstCourse().click(R.id.btn_pay_proceed);
        assertTrue(run.activity() instanceof PurchaseSuccessActivity);
        DocumentSnapshot purchase = docs("purchases").get(0);
        // The amount reads back as 799.0, the discounted price rather than the 999 MRP, stored as
        // a double.
        assertEquals(Arrays.asList(uid, "c1", 799.0, "success"), Arrays.asList(purchase.get("uid"),
                purchase.get("courseId"), purchase.get("amount"), purchase.get("status")));
        // Granted for the course's 180 days of validity.
        Timestamp expiry = (Timestamp) docs("enrollments").stream().filter(e -> "c1".equals(e.get("courseId")))
                .findFirst().get().get("expiryDate");
        // Days from now to the expiry, rounded: 180 days minus the milliseconds the test took
        // still rounds to 180.
        assertEquals(180, Math.round((expiry.toDate().getTime() - System.currentTimeMillis()) / 86_400_000.0));

        run.click(R.id.btn_go_home).tab(R.id.menu_profile).click(R.id.menu_my_courses);
        assertTrue(run.visibleTexts().contains("Algebra Pro"));
        run.clickItem(R.id.recycler_my_courses, 0);
        assertTrue(run.activity() instanceof CourseDetailActivity);
        assertEquals("Access: Enrolled", run.text(R.id.text_course_access));
    }

    @Test
    public void aFailedPaymentWritesNothingAndRetryReturnsToTheSummary() {
        AppRun run = summaryOfFirstCourse();
        FirebaseAuth.getInstance().signOut(); // the session ends before the student pays
        run.click(R.id.btn_pay_proceed);
        assertTrue(run.activity() instanceof PurchaseFailedActivity);
        // Only the seeded c2 enrollment remains, so the failed attempt wrote neither an enrollment
        // nor a purchase.
        assertEquals(1, docs("enrollments").size());
        assertEquals(0, docs("purchases").size());

        run.click(R.id.btn_retry_payment);
        assertTrue(run.activity() instanceof PaymentSummaryActivity);
        assertEquals("Algebra Pro", run.text(R.id.text_pay_course_title));
    }

    @Test
    public void purchasesAreListedNewestFirst() {
        // Seeded oldest first, so the order checked below comes from createdAt and not from
        // insertion: p1 (1 day ago, ₹799) must come before p2 (375 days ago, ₹1299).
        put("purchases", "p2", "purchaseId", "p2", "uid", uid, "courseId", "c2", "amount", 1299,
                "status", "success", "createdAt", daysAgo(375));
        put("purchases", "p1", "purchaseId", "p1", "uid", uid, "courseId", "c1", "amount", 799,
                "status", "success", "createdAt", daysAgo(1));
        List<String> texts = AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_purchases).visibleTexts();
        assertTrue(texts.indexOf("₹799") >= 0 && texts.indexOf("₹799") < texts.indexOf("₹1299"));
    }

    @Test
    public void anExpiredCourseRenewsThroughTheSummary() {
        // Row 1 is c2. Because its enrollment is expired, the chapters button is expected to open
        // the renewal screen instead of the summary.
        AppRun run = AppRun.start().tab(R.id.menu_courses).clickItem(R.id.recycler_courses, 1)
                .click(R.id.btn_view_chapters);
        assertTrue(run.activity() instanceof RenewAccessActivity);
        assertEquals(Arrays.asList("Physics Plus", "₹1299", "12 months access"), Arrays.asList(
                run.text(R.id.text_renew_course_title), run.text(R.id.text_renew_price),
                run.text(R.id.text_renew_validity)));

        run.click(R.id.btn_renew_proceed);
        assertTrue(run.activity() instanceof PaymentSummaryActivity);
        assertEquals("Physics Plus", run.text(R.id.text_pay_course_title));
    }

    /**
     * The enrollment expires 300 days ahead and was created 65 days ago. Against e2's 375 days,
     * newest-first order puts c1 in row 0 and the expired c2 in row 1.
     */
    private AppRun myEnrollments() {
        put("enrollments", "e1", "enrollmentId", "e1", "uid", uid, "courseId", "c1", "status", "active",
                "pricePaid", 799, "expiryDate", daysAgo(-300), "createdAt", daysAgo(65));
        return AppRun.start().tab(R.id.menu_profile).click(R.id.menu_my_enrollments);
    }

    @Test
    public void anExpiredEnrollmentsRenewOpensTheExpiredCourse() {
        AppRun run = myEnrollments();
        List<String> texts = run.visibleTexts();
        assertTrue(texts.indexOf("Algebra Pro") >= 0 && texts.indexOf("Algebra Pro") < texts.indexOf("Physics Plus"));

        run.clickItem(R.id.recycler_enrollments, 1);
        assertEquals(Arrays.asList("Physics Plus", "Status: expired", "Paid ₹1299"), Arrays.asList(
                run.text(R.id.text_enroll_course), run.text(R.id.text_enroll_status), run.text(R.id.text_enroll_amount)));
        assertTrue(run.text(R.id.text_enroll_validity).startsWith("Valid till: "));

        // On an expired enrollment, renewal is expected to open the expired-course screen with c2
        // as its courseId extra.
        run.click(R.id.btn_renew_access);
        assertTrue(run.activity() instanceof CourseExpiredActivity);
        assertEquals("c2", run.activity().getIntent().getStringExtra("courseId"));
        assertEquals("Physics Plus", run.text(R.id.text_expired_course_title));
    }

    @Test
    public void anActiveEnrollmentOffersNoRenewal() {
        AppRun run = myEnrollments().clickItem(R.id.recycler_enrollments, 0);
        assertEquals("Status: active", run.text(R.id.text_enroll_status));
        // For an active enrollment the renew button is removed from the layout (GONE), not just
        // made invisible.
        assertEquals(View.GONE, run.view(R.id.btn_renew_access).getVisibility());
    }
}
