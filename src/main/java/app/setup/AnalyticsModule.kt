package app.setup

import analytics.CleverTapTracker
import analytics.FirebaseTracker
import analytics.LogTracker
import analytics.MoEngageTracker
import app.startup.AppInitializer
import app.startup.AppSingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The analytics singletons, as LambdaDispatcher branch 0 registers them: the CleverTap holder,
 * the MoEngage initializer, each tracker under its name and bound to AnalyticsTracker, and the
 * publisher that feeds all four.
 */
val analyticsModule = module {
    single { AppSingletonHolder(androidContext()) }
    single { AppInitializer.getInstance() }
    single(named("Firebase")) { FirebaseTracker() } bind AnalyticsTracker::class
    single(named("CleverTap")) { CleverTapTracker(get()) } bind AnalyticsTracker::class
    single(named("Log")) { LogTracker() } bind AnalyticsTracker::class
    single(named("MoEngage")) { MoEngageTracker(get(), androidContext()) } bind AnalyticsTracker::class
    single {
        AnalyticsPublisher(
            get(named("Firebase")), get(named("CleverTap")), get(named("Log")), get(named("MoEngage")),
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        )
    }
}
