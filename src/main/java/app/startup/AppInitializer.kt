/*
 * Constructing the singleton configures and registers the default MoEngage instance, so the first
 * getInstance call does the setup and later calls reuse the same object. The constructor takes the
 * Application from Koin, so Koin must already be started with an Application context. DEVELOPMENT,
 * UAT and STAGING use the test app id, while every other environment uses the production one. The
 * splash and PIN activity classes are passed to the in-app configuration.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.startup

import android.app.Application
import android.content.Context
import app.setup.AppEnvironment
import app.core.Environment2
import com.moengage.core.MoEngage
import com.moengage.core.DataCenter
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import ralrevik.application.R

class AppInitializer : KoinComponent {

    companion object {
        var sharedInstance: AppInitializer? = null

        /**
         * The outer check skips the lock once the instance exists. The inner check stops two
         * threads that both saw null from each building an instance and initialising MoEngage
         * twice.
         */
        fun getInstance(): AppInitializer = sharedInstance ?: synchronized(this) {
            sharedInstance ?: AppInitializer().also { sharedInstance = it }
        }
    }

    // Resolves the Context from the component's scope, or from the root scope otherwise.
    val contextLazy: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // AppInitializer implements KoinComponent but not KoinScopeComponent, so the root-scope
        // branch is the one taken.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<Context>(Context::class, null, null)
    }

    val splashAndPinActivities: Set<String> = setOf(
        "ralrevik.application.ui.activity.SplashActivity",
        "ralrevik.application.ui.activity.PinLockActivity"
    )

    /**
     * This block reads the properties declared above it, so it must stay below them to find them
     * already initialised.
     */
    init {
        val excludedActivities: MutableSet<String> = LinkedHashSet()
        excludedActivities.addAll(splashAndPinActivities)
        val excludedClasses: MutableSet<Class<*>?> = LinkedHashSet()
        // Class.forName throws if either activity name no longer resolves to a class.
        excludedClasses.addAll(excludedActivities.mapTo(LinkedHashSet<Class<*>>()) { Class.forName(it) })
        val application: Application = contextLazy.value as Application

        var appId = "MOENGAGE_TEST_APP_ID"
        val dataCenter = DataCenter.DATA_CENTER_3

        when (AppEnvironment.current) {
            Environment2.DEVELOPMENT, Environment2.UAT, Environment2.STAGING -> {
                // Test environments keep the test app id.
            }
            else -> {
                appId = "MOENGAGE_APP_ID"
            }
        }

        val builder = MoEngage.Builder(
            application,
            appId,
            dataCenter
        )
        builder.configureNotificationMetaData(NotificationConfig(
            R.drawable.ic_near,
            R.drawable.ic_near,
            R.color.FF1019,
            true,
            false
        ))
        builder.configureFcm(FcmConfig(false))
        builder.configureInApps(InAppConfig(excludedClasses))
        builder.configureLogs(LogConfig(
            5,
            false
        ))
        val moEngage = MoEngage(builder)

        // Initialise the default MoEngage instance.
        MoEngage.initialiseDefaultInstance(moEngage)
    }
}
