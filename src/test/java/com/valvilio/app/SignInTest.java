package com.valvilio.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Sign-in and the routing after it. */
public class SignInTest extends AppTest {

    @Test
    public void completeProfileStartsOnTheTabs() {
        signedInStudent();
        AppRun run = AppRun.start();
        assertTrue(run.activity() instanceof MainActivity);
        run.tab(R.id.menu_profile);
    }
}
