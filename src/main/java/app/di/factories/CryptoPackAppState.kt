package app.di.factories

import app.callbacks.LambdaDispatcher
import org.koin.core.module.Module

/** The crypto-pack Koin module: mappers, CryptoPackApi, the repository and the pack use cases (LambdaDispatcher case 3). */
object CryptoPackAppState {
    @JvmField
    val module: Module = org.koin.dsl.module(false) { LambdaDispatcher(3).invoke(this) }
}
