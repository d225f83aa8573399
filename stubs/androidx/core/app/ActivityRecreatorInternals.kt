// Plain stand-in for androidx.core's internal (R8-renamed) activity recreator and its helpers (package-private in the served core); only what the merged dispatcher cases call.
// The reflective members are left unset, so callers take their plain Activity.recreate() path.
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** Holder of a compat flag read before recreating. */
class a_2 {
    companion object {
        @JvmField
        val a: Any? = null
    }
}

/** Activity recreator: the reflective handles it uses below API 28. */
class e_2 {
    companion object {
        /** The ActivityThread class. */
        @JvmField
        val a: Class<*>? = null

        /** Activity's main-thread field. */
        lateinit var b: Field

        /** Activity's token field. */
        lateinit var c: Field

        /** performStopActivity with three parameters. */
        @JvmField
        val d: Method? = null

        /** performStopActivity with two parameters. */
        @JvmField
        val e: Method? = null

        /** requestRelaunchActivity. */
        @JvmField
        val f: Method? = null

        /** The main-thread handler. */
        val g: Handler by lazy { Handler(Looper.getMainLooper()) }
    }

    /** Lifecycle callbacks that follow one activity through its recreation. */
    class a_2(@JvmField var currentActivity: Activity?) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }
    }
}

/** Posted before the recreate: hands the token to the callbacks. */
class b_2(private val callbacks: e_2.a_2, private val token: Any) : Runnable {
    override fun run() {}
}

/** Posted after the recreate: unregisters the callbacks. */
class c_2(private val application: Application, private val callbacks: e_2.a_2) : Runnable {
    override fun run() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
