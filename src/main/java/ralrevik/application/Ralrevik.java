package ralrevik.application;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The Application: the one instance that the rest of the app reaches through getInstance() (Java)
 * or instance (Kotlin), and the preference stores that app.prefs.PreferenceStore reads.
 */
public class Ralrevik extends Application {
    public static Ralrevik instance;
    public SharedPreferences securePrefs;
    public SharedPreferences sessionPrefs;

    public static Ralrevik getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        securePrefs = getSharedPreferences("secure_prefs", MODE_PRIVATE);
    }
}
