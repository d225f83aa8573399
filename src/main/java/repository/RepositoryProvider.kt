package repository

import feature.kyc.UserRepo
import org.koin.java.KoinJavaComponent

/** Hands callers outside Koin the app's repositories. */
object RepositoryProvider {

    fun getAccountRepository(): UserRepo = KoinJavaComponent.get(UserRepo::class.java)
}
