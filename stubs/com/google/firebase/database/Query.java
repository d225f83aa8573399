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

    Query(LocalDatabaseStore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** Like Firebase, listeners are called on the main thread: first with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.listen(path, listener, value -> MAIN.post(() -> listener.onDataChange(new DataSnapshot(key(), value))));
        return listener;
    }

    /** Called on the main thread for each child present at first, then for every child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Map<String, Object> seen = new HashMap<>();
        store.listen(path, listener, value -> MAIN.post(() -> {
            Map<?, ?> now = value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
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
        DataSnapshot snapshot = new DataSnapshot(key(), store.get(path));
        MAIN.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        store.unlisten(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
