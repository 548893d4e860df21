/*
 * Persists whether onboarding has been seen as a single boolean in an app-private
 * SharedPreferences file. It reads false until it is set.
 */
package com.valvilio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private static final String PREFS = "edumath_prefs";
    private static final String KEY_ONBOARDING = "onboarding_seen";

    public static boolean isOnboardingSeen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_ONBOARDING, false);
    }

    public static void setOnboardingSeen(Context context, boolean seen) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean(KEY_ONBOARDING, seen).apply();
    }
}
