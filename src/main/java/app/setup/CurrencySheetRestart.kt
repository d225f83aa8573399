package app.setup

import app.startup.AppSingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import session.SessionStore

/**
 * Koin definitions of LambdaDispatcher branches 0 and 4; kind picks the object built:
 * 0 the CleverTap holder, 1 the analytics publisher fed by the four named trackers, 2 the session store.
 */
class CurrencySheetRestart(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> AppSingletonHolder(scope.androidContext())
        1 -> AnalyticsPublisher(
            scope.get(named("Firebase")), scope.get(named("CleverTap")), scope.get(named("Log")), scope.get(named("MoEngage")),
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        )
        else -> SessionStore(scope.androidContext())
    }
}
