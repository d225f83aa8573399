// Local stand-in for Firebase Realtime Database (Query): value listeners on one path of the store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Query {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    final LocalDatabaseStore store;
    final String path;
    int limit;

    Query(LocalDatabaseStore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** A query on the same path that keeps only the last {@code limit} children (by key order). */
    public Query limitToLast(int limit) {
        if (this.limit > 0) throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        Query q = new Query(store, path);
        q.limit = limit;
        return q;
    }

    Object limited(Object value) {
        if (limit <= 0 || !(value instanceof Map) || ((Map<?, ?>) value).size() <= limit) return value;
        java.util.TreeMap<String, Object> all = new java.util.TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) all.put((String) e.getKey(), e.getValue());
        while (all.size() > limit) all.pollFirstEntry();
        return all;
    }

    /** Like Firebase, listeners are called on the main thread: first with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.listen(path, listener, value -> MAIN.post(() -> listener.onDataChange(new DataSnapshot(key(), limited(value)))));
        return listener;
    }

    /** Called on the main thread for each child present at first, then for every child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Map<String, Object> seen = new HashMap<>();
        store.listen(path, listener, value -> MAIN.post(() -> {
            Object v = limited(value);
            Map<?, ?> now = v instanceof Map ? (Map<?, ?>) v : Collections.emptyMap();
            String prev = null;
            for (Map.Entry<?, ?> e : now.entrySet()) {
                String k = (String) e.getKey();
                if (!seen.containsKey(k)) listener.onChildAdded(new DataSnapshot(k, e.getValue()), prev);
                else if (!Objects.equals(seen.get(k), e.getValue())) listener.onChildChanged(new DataSnapshot(k, e.getValue()), prev);
                prev = k;
            }
            for (Map.Entry<String, Object> e : seen.entrySet()) if (!now.containsKey(e.getKey())) listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
            seen.clear();
            for (Map.Entry<?, ?> e : now.entrySet()) seen.put((String) e.getKey(), e.getValue());
        }));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(key(), limited(store.get(path)));
        MAIN.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        store.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        store.unlisten(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
