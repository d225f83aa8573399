package app.setup

import app.startup.AppInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SessionStore

/**
 * Koin definitions of LambdaDispatcher branches 0 and 4; kind picks the object built:
 * 0 the shared MoEngage initializer, 1 the flow settings store (the session store under its interface).
 */
class CoinSheetRestart(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> AppInitializer.getInstance()
        else -> scope.get<SessionStore>()
    }
}
