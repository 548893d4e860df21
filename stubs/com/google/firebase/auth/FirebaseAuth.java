// Stand-in for com.google.firebase.auth.FirebaseAuth, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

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
        return StandInTasks.run(() -> {
            FirebaseUser user = credential.signIn();
            synchronized (this) {
                currentUser = user;
            }
            return new AuthResult(user);
        });
    }
}
