// Local stand-in for Firebase Cloud Messaging: a stable locally generated token and a local topic list.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final SharedPreferences prefs;

    private FirebaseMessaging(Context context) {
        prefs = context.getSharedPreferences("firebase_messaging_local", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** Generated once and then kept, so it stays the same across launches. */
    public synchronized Task<String> getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    /** Whether the token is fetched at start; true unless turned off. */
    public boolean isAutoInitEnabled() {
        return prefs.getBoolean("auto_init", true);
    }

    public void setAutoInitEnabled(boolean enable) {
        prefs.edit().putBoolean("auto_init", enable).apply();
    }

    /** Makes sure a token exists. */
    public void startSyncIfNecessary() {
        getToken();
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private synchronized Task<Void> changeTopic(String topic, boolean add) {
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        if (add) topics.add(topic);
        else topics.remove(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
