/*
 * Counts started and resumed activities to tell when the app as a whole enters or leaves the
 * foreground. When an activity resumes with none resumed and no pause just before it, the resume
 * time is stamped; when the last started activity stops after a pause, the pause time is stamped.
 * Both stamps go through Utils, where isPinLockDue compares them. When no started activity
 * remains, settings are saved and the settings and sync singletons are stopped and cleared.
 */
package ralrevik.application.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import sync.SyncManager;
import ralrevik.application.data.managers.SettingsManager;

public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final LifecycleListener listener;
    /**
     * The counters are only ever changed by one per callback, so they stay balanced only if every
     * start and resume has a matching stop and pause.
     */
    public int startedActivityCount, resumedActivityCount;
    public boolean wasPaused;

    public AppLifecycleObserver(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        wasPaused = true;
        resumedActivityCount--;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // An in-app switch pauses the old activity (setting wasPaused) before the new one resumes,
        // so no stamp is written then; only a return from the background reaches this with
        // wasPaused false.
        if (resumedActivityCount == 0 && !wasPaused) {
            // The listener is only checked for null here and below; none of its methods is called,
            // and a null listener turns off both stamps.
            if (listener != null) {
                Utils.savePinLastResumed();
            }
        }
        wasPaused = false;
        resumedActivityCount++;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The pause stamp is written only when the last started activity stops after a pause, with
        // nothing still resumed.
        if (startedActivityCount == 1) {
            if (listener != null) {
                if (wasPaused && resumedActivityCount == 0) {
                    Utils.savePinLastPaused();
                }
            }
        }
        // Clearing the flag makes the next resume after a return from the background count as a
        // fresh entry.
        wasPaused = false;
        startedActivityCount--;
        if (startedActivityCount == 0) {
            // no started activity left: release the managers
            SettingsManager.getInstance().saveSettings();
            SettingsManager.instance = null;

            SyncManager.getInstance().stop();
            SyncManager.instance = null;
        }
    }

    public interface LifecycleListener {
    }
}
