package com.valvilio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.valvilio.app.utils.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Base of the app's tests: an empty store, nobody signed in, and helpers to put data in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetBackend() throws Exception {
        FirebaseFirestore.resetForTests();
        FirebaseAuth.getInstance().signOut();
        // FileProvider keeps the roots it read in a static map, but each test has its own folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Writes a document: {@code put("courses", "c1", "title", "Maths", "price", 100)}. */
    protected static void put(String collection, String id, Object... keyValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data);
    }

    /** The stored documents of a collection. */
    protected static List<DocumentSnapshot> docs(String collection) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection(collection).get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult().getDocuments();
    }

    /** A stored document, which may not exist. */
    protected static DocumentSnapshot doc(String collection, String id) {
        Task<DocumentSnapshot> task =
                FirebaseFirestore.getInstance().collection(collection).document(id).get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    /**
     * Signs a student in through the Google sign-in stand-in and stores a complete profile, so a
     * start (onboarding seen) goes to MainActivity. Returns the student's uid.
     */
    protected static String signedInStudent() {
        FirebaseAuth.getInstance().signInWithCredential(
                GoogleAuthProvider.getCredential("student-token", null));
        shadowOf(Looper.getMainLooper()).idle();
        String uid = FirebaseAuth.getInstance().getUid();
        put("students", uid, "uid", uid, "fullName", "Asha Verma", "className", "10",
                "batchId", "B1", "role", "student", "profileCompleted", true);
        onboardingSeen();
        return uid;
    }

    protected static void onboardingSeen() {
        SessionManager.setOnboardingSeen(RuntimeEnvironment.getApplication(), true);
    }
}
