// Part of the stand-in for Cloud Firestore (com.google.firebase.firestore), written for this project.
package com.google.firebase.firestore;

import com.google.firebase.StandInTasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The in-memory documents behind FirebaseFirestore, keyed by full path ("progress/u1/lessons/l1"),
 * and the snapshot listeners. Writes apply at once; listener events are posted to the main looper.
 */
final class DocumentStore {
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : Values.copyMap(data));
    }

    /** Stores {@code data} (a fresh map the store may keep) whole, or merged into the stored one. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> stored = documents.get(path);
        if (merge && stored != null) {
            Values.mergeInto(stored, data);
        } else {
            documents.put(path, data);
        }
        changed(path);
    }

    /** Sets one field path of an existing document; fails like Firestore when it is missing. */
    synchronized void update(String path, String field, Object value) throws FirebaseFirestoreException {
        Map<String, Object> stored = documents.get(path);
        if (stored == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
        Values.put(stored, field, value);
        changed(path);
    }

    synchronized List<DocumentSnapshot> query(Query query) {
        String prefix = query.collectionPath + "/";
        List<DocumentSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                children.add(new DocumentSnapshot(path, Values.copyMap(e.getValue())));
            }
        }
        children.sort((a, b) -> Values.compareStrings(a.getId(), b.getId()));
        return query.apply(children);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(query, listener);
        watches.add(watch);
        watch.offer(query(query));
        return watch;
    }

    /** Drops every document and listener (see FirebaseFirestore.resetForTests). */
    synchronized void clear() {
        for (Watch watch : watches) watch.active = false;
        watches.clear();
        documents.clear();
    }

    /**
     * Loads documents from a JSON file: {"collection/path": {"docId": {field: value, ...}}}. An
     * object {"__timestamp__": epochMillis or ISO-8601 string} becomes a Timestamp.
     */
    synchronized void load(File file) {
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> collections = root.keys(); collections.hasNext(); ) {
                String collection = collections.next();
                JSONObject docs = root.getJSONObject(collection);
                for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    String path = FirebaseFirestore.path(collection, id, false);
                    documents.put(path, Values.castMap(fromJson(docs.getJSONObject(id))));
                }
            }
        } catch (IOException | JSONException | RuntimeException e) {
            throw new IllegalStateException("Could not load Firestore seed " + file + ": " + e.getMessage(), e);
        }
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            JSONObject object = (JSONObject) v;
            if (object.length() == 1 && object.has("__timestamp__")) {
                Object t = object.get("__timestamp__");
                Instant instant = t instanceof Number ? Instant.ofEpochMilli(((Number) t).longValue()) : Instant.parse(t.toString());
                return new Timestamp(instant.getEpochSecond(), instant.getNano());
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray array = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return Values.toStored(v, null); // org.json gives String, Boolean, Integer, Long or Double
    }

    /** Tells the listeners of the document's collection whose result the write changed. */
    private void changed(String documentPath) {
        String collection = documentPath.substring(0, documentPath.lastIndexOf('/'));
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.query.collectionPath.equals(collection)) watch.offer(query(watch.query));
        }
    }

    private final class Watch implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        List<DocumentSnapshot> last;
        volatile boolean active = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void offer(List<DocumentSnapshot> result) {
            if (last != null && same(last, result)) return;
            last = result;
            QuerySnapshot snapshot = new QuerySnapshot(result);
            StandInTasks.post(() -> {
                // Events from this store always carry a null error, while Firestore can instead
                // deliver a FirebaseFirestoreException (for example PERMISSION_DENIED) to a
                // snapshot listener.
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (DocumentStore.this) {
                watches.remove(this);
            }
        }

        private boolean same(List<DocumentSnapshot> a, List<DocumentSnapshot> b) {
            if (a.size() != b.size()) return false;
            for (int i = 0; i < a.size(); i++) {
                if (!a.get(i).getId().equals(b.get(i).getId()) || !a.get(i).data().equals(b.get(i).data())) return false;
            }
            return true;
        }
    }
}
