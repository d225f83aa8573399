package app.di

import app.callbacks.SetupFunction
import app.crypto.AppUtils
import app.di4.InstanceRegistry

/**
 * Built once, on first access to this object, from the setup passed to buildModule.
 */
object DiModule {
    val module: InstanceRegistry = AppUtils.buildModule(SetupFunction(6))
}
