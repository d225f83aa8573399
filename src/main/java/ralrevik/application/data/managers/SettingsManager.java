/*
 * Keeps one process-wide SettingsListener cache and, on request, writes its current settings
 * object to the "settings" node of the secondary Firebase database.
 */
package ralrevik.application.data.managers;

import app.auth2.FirebaseStore;
import app.firebase.listeners.SettingsListener;

public final class SettingsManager {

    public static volatile SettingsManager instance;

    public final SettingsListener cache;

    public SettingsManager() {
        // Construction throws once an instance exists, so after the first one callers can only
        // obtain it through getInstance, which returns the stored instance.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        cache = new SettingsListener();
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {

            //If there is no instance available... create new one
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    public final void saveSettings() {
        // Nothing is written while cache.self is null. Otherwise setValue replaces the whole
        // settings node with that object.
        if (cache.self != null) {
            FirebaseStore.getInstance();
            FirebaseStore.getSecondaryDatabase().child("settings").setValue(cache.self);
        }
    }
}
