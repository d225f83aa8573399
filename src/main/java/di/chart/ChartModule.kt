/*
 * Exposes a Koin module whose definitions come from SwitchLambda(8).
 */
package di.chart

import org.koin.core.module.Module
import app.setup.SwitchLambda

object ChartModule {
    val module: Module = org.koin.dsl.module(false) { SwitchLambda(8).invoke(this) }
}
