/*
 * Wraps Toast, so callers show a short message in one call with the given context.
 */
package com.valvilio.app.utils;

import android.content.Context;
import android.widget.Toast;

/** Small helpers for messages on screen. */
public final class UiUtils {

    private UiUtils() {}

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
