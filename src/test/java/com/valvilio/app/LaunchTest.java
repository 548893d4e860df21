/*
 * Runs the app from its launcher and checks where the splash checks send it: maintenance, forced
 * update, no internet, onboarding or login. Settings are added to appSettings/app, and the network
 * is switched off through Robolectric's ConnectivityManager shadow. Retry buttons run the checks
 * again after a test changes that state.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvilio.app.activities.EmptyStateActivity;
import com.valvilio.app.activities.MaintenanceActivity;
import com.valvilio.app.activities.NoInternetActivity;
import com.valvilio.app.activities.OnboardingActivity;
import com.valvilio.app.activities.UpdateRequiredActivity;
import com.valvilio.app.auth.LoginActivity;
import com.valvilio.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The launcher path: splash, its checks, onboarding and the screens they lead to. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsOnboardingWhoseButtonsLeadToLogin() {
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof OnboardingActivity);

        // After two Next taps the button reads Get Started; a third tap leaves onboarding for
        // login and records onboarding as seen.
        run.click(R.id.btn_next).click(R.id.btn_next);
        assertEquals("Get Started", run.text(R.id.btn_next));
        run.click(R.id.btn_next);
        assertTrue(run.activity() instanceof LoginActivity);
        assertTrue(SessionManager.isOnboardingSeen(run.activity()));
    }

    @Test
    public void skipMarksOnboardingSeen() {
        AppRun run = AppRun.start().click(R.id.btn_skip);
        assertTrue(run.activity() instanceof LoginActivity);
        // A second start skips onboarding and, signed out, goes to login.
        assertTrue(AppRun.start().activity() instanceof LoginActivity);
    }

    @Test
    public void maintenanceShowsItsMessageAndRetryGoesBackThroughSplash() {
        // Maintenance is set together with forceUpdate and takes precedence, and its message is
        // shown trimmed.
        put("appSettings", "app", "maintenance", true, "maintenanceMessage", "  Back at six  ",
                "forceUpdate", true);
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof MaintenanceActivity);
        assertEquals("Back at six", run.text(R.id.tv_maintenance_message));

        // Retry runs the splash checks again with maintenance now off and ends on onboarding.
        put("appSettings", "app", "maintenance", false);
        run.click(R.id.btn_retry);
        assertTrue(run.activity() instanceof OnboardingActivity);
    }

    @Test
    public void forceUpdateOpensUpdateRequired() {
        put("appSettings", "app", "forceUpdate", true);
        assertTrue(AppRun.start().activity() instanceof UpdateRequiredActivity);
    }

    @Test
    public void offlineShowsNoInternetAndRetryWaitsForTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof NoInternetActivity);

        run.click(R.id.btn_retry);
        // Retry while still offline stays on the no-internet screen.
        assertTrue(run.activity() instanceof NoInternetActivity);

        shadowOf(cm).setActiveNetworkInfo(online);
        run.click(R.id.btn_retry);
        assertTrue(run.activity() instanceof OnboardingActivity);
    }

    @Test
    public void emptyStateScreenSaysSo() {
        // The empty-state screen is built directly, not reached from the launcher.
        EmptyStateActivity screen = Robolectric.buildActivity(EmptyStateActivity.class).setup().get();
        assertEquals(List.of("Nothing here yet."), AppRun.texts(screen.getWindow().getDecorView()));
    }
}
