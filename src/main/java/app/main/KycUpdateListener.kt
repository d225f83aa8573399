package app.main

import kotlinx.coroutines.flow.collectLatest
import ralrevik.application.ui.main.MainActivity

class KycUpdateListener(private val activity: MainActivity) {
    suspend fun listen() {
        // Null user data is skipped; a newer state cancels pending handling.
        activity.viewModel.userState.collectLatest { result ->
            result.data?.let { user ->
                    activity.onKycUpdated(false)
            }
        }
    }
}

// The activity's view model, read as a property the way this listener names it.
private val MainActivity.viewModel get() = getViewModel()

// The user's KYC details changed: the tabs that follow the account's flags are set again. The one
// call passes false; what true would add is not in the tree.
private fun MainActivity.onKycUpdated(@Suppress("UNUSED_PARAMETER") flag: Boolean) {
    updateExchangeTabVisibility()
    updateCryptoPackTab()
}
