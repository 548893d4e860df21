// Stand-in for com.google.firebase.auth.FirebaseAuth, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * A plain sign-in service: the signed-in user is kept in memory for the run (until signOut()).
 * Credentials come from PhoneAuthProvider (the code it "sent") or GoogleAuthProvider (an ID token).
 * Tasks complete on the main looper.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The current user's uid, or null when signed out. */
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Signs in when the credential checks out; otherwise the Task fails with a FirebaseException. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) throw new NullPointerException("credential must not be null");
        return run(() -> {
            FirebaseUser user = credential.signIn();
            synchronized (this) {
                currentUser = user;
            }
            return new AuthResult(user);
        });
    }

    /** Runs {@code work} now and completes the returned Task with its outcome on the main looper. */
    static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            T result = work.call();
            post(() -> source.setResult(result));
        } catch (Exception e) {
            post(() -> source.setException(e));
        }
        return source.getTask();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
