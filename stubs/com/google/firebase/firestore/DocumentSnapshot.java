// Stand-in for com.google.firebase.firestore.DocumentSnapshot, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import java.util.Map;

/** A document as read at one moment: its id and a private copy of its fields (none if missing). */
public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** The field's value (a copy), or null when the document or field is missing. */
    public Object get(String field) {
        Object value = value(field);
        return value == Values.MISSING ? null : Values.copy(value);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    /** Maps the document to a new {@code type} object by its public fields; null if missing. */
    public <T> T toObject(Class<T> type) {
        return data == null ? null : Values.toObject(data, type);
    }

    /** The stored value at a field path, or Values.MISSING. */
    Object value(String field) {
        return data == null ? Values.MISSING : Values.get(data, field);
    }

    Map<String, Object> data() {
        return data;
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
