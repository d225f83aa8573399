package app.di

import app.core.Environment2 as Environment
import app.di.factories.CaseLambda1
import futures.FutureModule
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Starts Koin with the shared modules that CaseLambda1 case 0 loads (the environment's own module
 * in second place, the caller's appModule last), then the futures module.
 */
fun initKoin(environment: Environment, appModule: Module): KoinApplication = startKoin {
    CaseLambda1(0, environment, appModule).invoke(this)
    modules(FutureModule.module)
}
