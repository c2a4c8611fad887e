package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's DataSnapshot: the value at one path of the in-memory tree when it was read. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), value instanceof Map ? ((Map<?, ?>) value).get(path) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object childKey : ((Map<?, ?>) value).keySet()) children.add(child((String) childKey));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // This stub only casts; real Firebase maps a stored map onto the class's fields, which
        // throws ClassCastException here.
        return valueType.cast(value);
    }
}
