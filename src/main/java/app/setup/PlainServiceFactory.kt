/*
 * Koin definition factory returning a new LogTracker on each call, using neither argument.
 */
package app.setup

import analytics.LogTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlainServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return LogTracker();
	}
}
