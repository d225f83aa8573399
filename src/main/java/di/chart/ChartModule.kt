package di.chart

import app.di4.InstanceRegistry
import app.setup.SwitchLambda
import app.crypto.AppUtils

/**
 * Built once, when this object is first accessed, and shared after that.
 */
object ChartModule {
    val module: InstanceRegistry = AppUtils.buildModule(SwitchLambda(8))
}
