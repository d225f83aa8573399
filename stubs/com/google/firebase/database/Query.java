// Local stand-in for Firebase Realtime Database (Query): value listeners on one path of the store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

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
