/*
 * Koin definition factory building a new CleverTapTracker from the AppSingletonHolder resolved in
 * the given scope.
 */
package app.setup

import analytics.CleverTapTracker
import app.startup.AppSingletonHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return CleverTapTracker(p0.get<AppSingletonHolder>());
	}
}
