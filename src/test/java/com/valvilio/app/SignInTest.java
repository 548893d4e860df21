/*
 * Exercises sign-in end to end: phone entry, the six-box OTP screen and its resend countdown,
 * Google sign-in through a simulated activity result, profile setup for new users, the role check
 * on start, and the bottom tabs. loginScreen marks onboarding as seen and asserts the app starts
 * on the login screen. otpScreen builds on it by entering a ten-digit number and sending the code.
 * After sign-in the tests check the routing: to MainActivity when a student document already
 * exists for the phone, otherwise to profile setup.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.auth.OtpVerificationActivity;
import com.valvilio.app.auth.PhoneLoginActivity;
import com.valvilio.app.auth.ProfileSetupActivity;
import com.valvilio.app.fragments.CoursesFragment;
import com.valvilio.app.fragments.HomeFragment;
import com.valvilio.app.fragments.LiveFragment;
import com.valvilio.app.fragments.ProfileFragment;
import com.valvilio.app.fragments.TestsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;

/** Sign-in by phone and by Google, the routing after it, profile setup and the tabs. */
public class SignInTest extends AppTest {

    /**
     * The number as the OTP screen displays it. otpScreen types only the ten local digits, and the
     * test expects +91 to be added.
     */
    private static final String PHONE = "+919876543210";

    private static AppRun loginScreen() {
        onboardingSeen();
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof LoginActivity);
        return run;
    }

    private static AppRun otpScreen() {
        AppRun run = loginScreen().click(R.id.btn_phone_login);
        ((EditText) run.view(R.id.input_phone)).setText("9876543210");
        return run.click(R.id.btn_send_otp);
    }

    @Test
    public void phoneSignInWithTheLoggedCodeFindsTheStudentByPhoneAndRekeysIt() {
        // A student stored under a different document id but with the same phone. After sign-in
        // the test expects its name under the new uid with profileCompleted set, plus a users
        // document with the student role.
        put("students", "legacy-1", "uid", "legacy-1", "fullName", "Ravi Kumar", "className", "9",
                "phone", PHONE, "role", "student");
        AppRun run = otpScreen();
        assertTrue(run.activity() instanceof OtpVerificationActivity);
        assertEquals(PHONE, run.text(R.id.text_phone));

        // A wrong code shows the failure and stays.
        ((EditText) run.view(R.id.otp_1)).setText("000000");
        run.click(R.id.btn_verify_otp);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(run.activity() instanceof OtpVerificationActivity);

        // Pasting the logged code into the first box spreads it over the six boxes.
        ((EditText) run.view(R.id.otp_1)).setText(PhoneAuthProvider.lastCodeSentTo(PHONE));
        run.click(R.id.btn_verify_otp);
        assertTrue(run.activity() instanceof MainActivity);

        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Ravi Kumar", doc("students", uid).get("fullName"));
        assertEquals(true, doc("students", uid).get("profileCompleted"));
        assertEquals("student", doc("users", uid).get("role"));
    }

    @Test
    public void shortNumberIsRefused() {
        AppRun run = loginScreen().click(R.id.btn_phone_login);
        ((EditText) run.view(R.id.input_phone)).setText("12345");
        run.click(R.id.btn_send_otp);
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(run.activity() instanceof PhoneLoginActivity);
    }

    @Test
    public void otpBoxesBackspaceAndResendAfterCountdownSignsIn() {
        AppRun run = otpScreen();
        EditText first = run.view(R.id.otp_1);
        EditText second = run.view(R.id.otp_2);
        // One digit moves focus to the next box. Delete pressed in that empty box moves focus
        // back.
        first.setText("4");
        assertTrue(second.hasFocus());
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(first.hasFocus());

        assertFalse(run.view(R.id.btn_resend_otp).isEnabled());
        // Advances the main looper clock 61 seconds, past the countdown, which is expected to
        // re-enable resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(run.view(R.id.btn_resend_otp).isEnabled());
        run.click(R.id.btn_resend_otp);
        assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
        // Resending restarts the countdown, so the button is disabled again.
        assertFalse(run.view(R.id.btn_resend_otp).isEnabled());
        // The resent code signs in; with no student for this phone, profile setup follows.
        ((EditText) run.view(R.id.otp_1)).setText(PhoneAuthProvider.lastCodeSentTo(PHONE));
        run.click(R.id.btn_verify_otp);
        assertTrue(run.activity() instanceof ProfileSetupActivity);
    }

    @Test
    public void editPhoneGoesBackToTheNumber() {
        // Edit phone finishes the OTP screen, returning to the number entry beneath it.
        AppRun run = otpScreen().click(R.id.btn_edit_phone);
        assertTrue(run.activity().isFinishing());
    }

    @Test
    public void googleSignInOfANewUserGoesThroughProfileSetupToTheTabs() {
        AppRun run = loginScreen();
        run.view(R.id.btn_google_login).performClick();
        // The intent the Google button started; the simulated result below answers it.
        Intent request = run.nextStarted();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "asha@example.com",
                "Asha", null, null, null, 0L, "g-1", new HashSet<>());
        // The extras carry the account and a success status, so the app can read the result as a
        // completed sign-in.
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the result to the login activity as if the request returned RESULT_OK; settle
        // then lets the sign-in work finish.
        shadowOf(run.activity()).receiveResult(request, Activity.RESULT_OK, result);
        run.settle();
        assertTrue(run.activity() instanceof ProfileSetupActivity);

        run.click(R.id.btn_save_profile);
        // Saving with an empty name is refused with a toast and stays on setup.
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        ((EditText) run.view(R.id.input_full_name)).setText("Asha Verma");
        ((EditText) run.view(R.id.input_class_name)).setText("10");
        run.click(R.id.btn_save_profile);
        assertTrue(run.activity() instanceof MainActivity);
        assertEquals("Asha Verma", doc("students", FirebaseAuth.getInstance().getUid()).get("fullName"));
    }

    @Test
    public void aRoleOtherThanStudentIsSignedOut() {
        String uid = signedInStudent();
        // Overwrites the student's document with a teacher role. On start the app is expected to
        // deny access with a toast and sign the user out.
        put("students", uid, "uid", uid, "fullName", "T. Rao", "className", "-", "role", "teacher",
                "profileCompleted", true);
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof LoginActivity);
        assertEquals("Access denied for this account", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void eachTabOpensItsFragment() {
        signedInStudent();
        AppRun run = AppRun.start();
        assertTrue(fragment(run) instanceof HomeFragment);
        assertTrue(fragment(run.tab(R.id.menu_courses)) instanceof CoursesFragment);
        assertTrue(fragment(run.tab(R.id.menu_live)) instanceof LiveFragment);
        assertTrue(fragment(run.tab(R.id.menu_tests)) instanceof TestsFragment);
        assertTrue(fragment(run.tab(R.id.menu_profile)) instanceof ProfileFragment);
    }

    /**
     * The fragment currently in the main container, checked after each tab switch.
     */
    private static Object fragment(AppRun run) {
        return ((MainActivity) run.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
    }
}
