/*
 * When invoked, stores the requested amount visibility in settings under AmountVisibilityKey.
 */
package feature.future.wallet

import app.datastore.PreferenceKey.AmountVisibilityKey

class ToggleAmountVisibilityAction(
    private val viewModel: FWalletViewModel,
    private val visible: Boolean
) {
    suspend operator fun invoke() {
        viewModel.settings.setData(AmountVisibilityKey, visible)
    }
}
