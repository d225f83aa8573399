/*
 * Binds one lazily created UserProviderImpl as the app's KycRepository in Koin.
 */
package kyc.info

import org.koin.dsl.module

val UserProviderModule = module {
    single<KycRepository>(createdAtStart = false) {
        UserProviderImpl(get(), get(), get(), get(), get())
    }
}
