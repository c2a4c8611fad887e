package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of the FirebaseDatabase stand-in. */
public class DatabaseReference {
    private final DatabaseReference parent;
    private final String key;
    private Map<String, Object> rootNode;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
        if (parent == null) rootNode = new HashMap<>();
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference child(String childKey) {
        return new DatabaseReference(this, childKey);
    }

    @SuppressWarnings("unchecked")
    Object value() {
        if (parent == null) return rootNode;
        Object parentValue = parent.value();
        return parentValue instanceof Map ? ((Map<String, Object>) parentValue).get(key) : null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> node() {
        if (parent == null) return rootNode;
        Map<String, Object> parentNode = parent.node();
        Object value = parentNode.get(key);
        if (!(value instanceof Map)) {
            value = new HashMap<String, Object>();
            parentNode.put(key, value);
        }
        return (Map<String, Object>) value;
    }

    public void setValue(Object value) {
        parent.node().put(key, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // This stub calls back at once on the caller's thread; Firebase delivers the snapshot
        // later, on the main thread.
        listener.onDataChange(new DataSnapshot(this, value()));
    }
}
