// Local stand-in for Firebase Realtime Database (DatabaseReference): reads and writes one path of the store.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(LocalDatabaseStore store, String path) {
        super(store, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(store, LocalDatabaseStore.norm(path + "/" + pathString));
    }

    public String getKey() {
        return key();
    }

    public Task<Void> setValue(Object value) {
        store.set(path, DataSnapshot.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) child(e.getKey()).setValue(e.getValue());
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
