// Part of the Firebase stand-ins, written for this project (Firebase is not served here).
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** How the stand-ins answer: work runs at once, its outcome arrives on the main looper. */
public final class StandInTasks {

    private StandInTasks() {}

    /** Runs {@code work} now and completes the returned Task with its outcome on the main looper. */
    public static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        complete(source, work);
        return source.getTask();
    }

    /** Runs {@code work} now and completes {@code source} with its outcome on the main looper. */
    public static <T> void complete(TaskCompletionSource<T> source, Callable<T> work) {
        try {
            T result = work.call();
            post(() -> source.setResult(result));
        } catch (Exception e) {
            post(() -> source.setException(e));
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
