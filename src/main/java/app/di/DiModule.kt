/*
 * Exposes one Koin module whose definitions come from SetupFunction(6).
 */
package app.di

import app.callbacks.SetupFunction
import org.koin.core.module.Module

object DiModule {
    /**
     * The false argument leaves createdAtStart off.
     */
    val module: Module = org.koin.dsl.module(false) { SetupFunction(6).invoke(this) }
}
