/*
 * Koin definition factory that builds a new MoEngageTracker from the AppInitializer and Context
 * resolved in the given scope, ignoring the parameters.
 */
package app.setup

import analytics.MoEngageTracker
import android.content.Context
import app.startup.AppInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return MoEngageTracker(p0.get<AppInitializer>(), p0.get<Context>());
	}
}
