/*
 * Koin definition factory returning a new FirebaseTracker on each call, ignoring both scope and
 * parameters.
 */
package app.setup

import analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        return FirebaseTracker();
	}
}
