/*
 * Carries the logger, Koin scope and optional definition parameters handed to each factory's get
 * and create.
 */
package di.instance

import app.di.params.DefinitionParameters
import app.log2.AppLogger
import app.log2.Logger2
import org.koin.core.scope.Scope

class InstanceContext(
    logger: AppLogger,
    val scope: Scope,
    val parameters: DefinitionParameters?
) {
    val logger: Logger2 = logger
}
