/*
 * Follows session status: sign-in loads the stored currency symbol and clears the ongoing
 * transaction; sign-out blanks the symbol and sends balance listeners a failure.
 */
package wallet.repo

import kotlinx.coroutines.flow.collectLatest
import app.datastore.PreferenceKey

internal class AuthStateListener(private val repo: WalletRepoImpl) {
    suspend fun listenAuthState() {
        // A newer status cancels any unfinished handling of the previous one.
        repo.userProvider.getStatusFlow().collectLatest { isAuthenticated ->
            if (isAuthenticated) {
                val symbol = repo.settings.flowSettings.getString(PreferenceKey.CurrencyKey.key)
                repo.coinSymbol = symbol ?: ""
                repo.clearOngoingTransaction()
            } else {
                repo.coinSymbol = ""
                repo.balanceUpdates.emit(Result.failure(Exception("No active session")))
            }
        }
    }
}
