// Local stand-in for Firebase Auth: signs in locally (no network) and keeps the user in preferences.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final SharedPreferences prefs;
    /** The signed-in user, or null. */
    private FirebaseUser currentUser;

    protected FirebaseAuth(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("firebase_auth_local", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid != null) currentUser = new FirebaseUser(uid, prefs.getString("token", ""));
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth(FirebaseApp.getInstance());
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Uid of the signed-in user, or null. */
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) return Tasks.forException(new FirebaseException("empty custom token"));
        return signIn(uidFromToken(token), token);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential == null ? null : credential.token();
        if (token == null) return Tasks.forException(new FirebaseException("credential cannot be verified locally"));
        return signIn(hash(credential.getProvider() + ":" + token), token);
    }

    public void signOut() {
        currentUser = null;
        prefs.edit().clear().apply();
    }

    private Task<AuthResult> signIn(String uid, String token) {
        FirebaseUser user = new FirebaseUser(uid, token);
        currentUser = user;
        prefs.edit().putString("uid", uid).putString("token", token).apply();
        return Tasks.forResult(() -> user);
    }

    /** A custom token is a JWT whose "uid" claim names the user; any other token gets a uid derived from it. */
    static String uidFromToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
                JsonElement uid = JsonParser.parseString(json).getAsJsonObject().get("uid");
                if (uid != null && uid.isJsonPrimitive()) return uid.getAsString();
            } catch (RuntimeException ignored) {
            }
        }
        return hash(token);
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 14; i++) b.append(String.format("%02x", d[i]));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
