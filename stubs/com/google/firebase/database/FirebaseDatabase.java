// Local stand-in for Firebase Realtime Database (FirebaseDatabase): one LocalDatabaseStore per URL.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final String DEFAULT_URL = "local-default";
    private final LocalDatabaseStore store;

    private FirebaseDatabase(LocalDatabaseStore store) {
        this.store = store;
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(DEFAULT_URL);
    }

    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase(LocalDatabaseStore.forUrl(url));
    }

    /** The local store keeps no connection, so going on- or offline changes nothing. */
    public void goOnline() {}

    public void goOffline() {}

    public DatabaseReference getReference() {
        return new DatabaseReference(store, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(store, LocalDatabaseStore.norm(path));
    }
}
