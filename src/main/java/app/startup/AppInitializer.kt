package app.startup

import android.app.Application
import android.content.Context
import app.setup.AppEnvironment
import app.setup.Environment2
import com.moengage.core.MoEngage
import ralrevik.application.R

class AppInitializer : pn.a_2 {

    companion object {
        var sharedInstance: AppInitializer? = null

        /**
         * The second null check inside the lock means two racing first callers still create only
         * one instance.
         */
        fun getInstance(): AppInitializer = sharedInstance ?: synchronized(this) {
            sharedInstance ?: AppInitializer().also { sharedInstance = it }
        }
    }

    // Resolves the Context from the component's scope, or from the root scope otherwise.
    val contextLazy: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: pn.a_2 = this
        (if (component is pn.b_2) component.a() else component.b().a.b)
            .a(null, Context::class, null) as Context
    }

    val splashAndPinActivities: Set<String> = setOf(
        "ralrevik.application.ui.activity.SplashActivity",
        "ralrevik.application.ui.activity.PinLockActivity"
    )

    /**
     * Constructing this class initialises MoEngage, so getInstance() must not be called before the
     * Context can be resolved.
     */
    init {
        val excludedActivities: MutableSet<String> = LinkedHashSet()
        excludedActivities.addAll(splashAndPinActivities)
        val excludedClasses: MutableSet<Class<*>?> = LinkedHashSet()
        // Class.forName throws if an activity is renamed or moved, so these names must follow the
        // classes.
        excludedClasses.addAll(excludedActivities.mapTo(LinkedHashSet<Class<*>>()) { Class.forName(it) })
        // The resolved Context must be the Application itself, or this cast fails.
        val application: Application = contextLazy.value as Application

        var appId = "MOENGAGE_TEST_APP_ID"
        val dataCenter = eb.a_2.DATA_CENTER_3

        // Only environments outside these three switch to the production app id.
        when (AppEnvironment.current) {
            Environment2.Development, Environment2.UAT, Environment2.Staging -> {
                // Test environments keep the test app id.
            }
            else -> {
                appId = "MOENGAGE_APP_ID"
            }
        }

        val builder = MoEngage.a_2(
            application,
            appId,
            dataCenter
        )
        builder.c.d.b = gb.l_2(
            R.drawable.ic_near,
            R.drawable.ic_near,
            R.color.FF1019,
            true,
            false
        )
        builder.c.d.c = gb.c_2(false)
        builder.c.h = gb.d_2(excludedClasses)
        builder.c.e = gb.g_2(
            5,
            false
        )
        val moEngage = MoEngage(builder)

        // Initialise the default MoEngage instance.
        val initializer = MoEngage.b
        // Setup runs under initializer.a, so concurrent initialisations happen one at a time.
        synchronized(initializer.a) {
            val moEngageBuilder = moEngage.a
            val applicationContext = moEngageBuilder.a.applicationContext
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            Ba.a_2.n = (2 and applicationContext.applicationInfo.flags) != 0
            check(!moEngageBuilder.b.isBlank()) { "App-Id is empty, SDK cannot be initialised." }
            val initConfig = moEngageBuilder.c
            var configAppId = moEngageBuilder.b
            if (configAppId.isBlank()) {
                throw IllegalStateException("App-id cannot be blank.")
            }
            if (Ba.a_2.n) {
                configAppId = configAppId + "_DEBUG"
            }
            initConfig.a = configAppId
            val sdkInstance = Eb.z_2(Eb.o_2(moEngageBuilder.b), initConfig, Qb.c_2.a())
            if (!app.factory.K_2.a(sdkInstance)) {
                Db.h_2.a_2.b(0, zb.d_2(initializer, sdkInstance), 3)
            } else {
                sdkInstance.e.d(
                    vb.d_2(
                        "INITIALISATION",
                        true,
                        zb.c_2(sdkInstance, initializer, moEngage, applicationContext, null)
                    )
                )
                sdkInstance.e.c(s.o_2(26, moEngageBuilder, sdkInstance))
                Ab.p_2.f(moEngageBuilder.a)
                // Any Throwable from these three calls is passed to sdkInstance.d, so init still
                // completes.
                try {
                    Db.h_2.c(sdkInstance.d, 3, zb.f_2(initializer), 2)
                    Db.h_2.c(sdkInstance.d, 3, zb.g_2(initializer, sdkInstance), 2)
                    Db.h_2.c(sdkInstance.d, 3, zb.h_2(initializer), 2)
                } catch (e: Throwable) {
                    sdkInstance.d.a(1, e, zb.i_2(initializer))
                }
            }
        }
    }
}
