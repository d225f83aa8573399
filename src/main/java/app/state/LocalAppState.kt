package app.state

import androidx.compose.runtime.staticCompositionLocalOf

/** App-wide state read by composables; the wallet part says whether balances are still loading. */
class AppState(val wallet: WalletState = WalletState())

class WalletState(val isLoading: Boolean = false)

/** Nothing provides a value yet, so readers get the default: nothing loading. */
val LocalAppState = staticCompositionLocalOf { AppState() }
