// Stand-in for com.google.firebase.firestore.FirebaseFirestore, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import java.io.File;

/**
 * One in-memory document store for the whole run. Initial documents: when the system property
 * {@code valvilio.seed} (or else the environment variable {@code VALVILIO_SEED}) names a JSON file,
 * the first getInstance() loads it; format {@code {"courses": {"c1": {"title": "...", ...}},
 * "progress/u1/lessons": {...}}}, where {"__timestamp__": epochMillis} is a Timestamp.
 * Tasks complete on the main looper, as Firebase's listeners run.
 */
public class FirebaseFirestore {
    static final String SEED_PROPERTY = "valvilio.seed";
    static final String SEED_ENV = "VALVILIO_SEED";

    private static FirebaseFirestore instance;

    final DocumentStore store = new DocumentStore();

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    /**
     * For tests: empties the store and drops every snapshot listener, then loads the seed file that
     * {@code valvilio.seed} / VALVILIO_SEED names now (if any). The instance stays the same, so
     * references held elsewhere (FirebaseManager) keep working.
     */
    public static synchronized void resetForTests() {
        if (instance == null) {
            getInstance();
            return;
        }
        instance.store.clear();
        instance.loadSeed();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(null, collectionPath, true));
    }

    private void loadSeed() {
        String seed = System.getProperty(SEED_PROPERTY);
        if (seed == null || seed.trim().isEmpty()) seed = System.getenv(SEED_ENV);
        if (seed == null || seed.trim().isEmpty()) return;
        File file = new File(seed.trim());
        if (!file.isFile()) throw new IllegalStateException("Firestore seed file not found: " + file.getAbsolutePath());
        store.load(file);
    }

    /** Joins a path and checks it names a collection (odd segment count) or a document (even). */
    static String path(String base, String relative, boolean collection) {
        if (relative == null) throw new NullPointerException("Provided path must not be null.");
        String full = base == null ? relative : base + "/" + relative;
        String[] segments = full.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (empty segment): '" + full + "'");
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference. '"
                    + full + "' has " + segments.length + " segments.");
        }
        return full;
    }
}
