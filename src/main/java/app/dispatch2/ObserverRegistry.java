package app.dispatch2;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app-wide night mode. Callers set defaultMode and then call applyMode on every live
 * registered instance, under lock.
 */
public class ObserverRegistry {
    public static int defaultMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    public static final Object lock = new Object();
    /** The application's registry; held here so its weak entry in instances stays set. */
    static final ObserverRegistry APP = new ObserverRegistry();
    public static final List<WeakReference<ObserverRegistry>> instances = new ArrayList<>(List.of(new WeakReference<>(APP)));

    public void applyMode() {
        AppCompatDelegate.setDefaultNightMode(defaultMode);
    }
}
