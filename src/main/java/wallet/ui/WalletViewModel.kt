package wallet.ui

import cyravio.CyraVioViewModel
import feature.kyc.UserRepo

/**
 * Adds nothing of its own; all behaviour comes from CyraVioViewModel.
 */
internal class WalletViewModel(
    userRepo: UserRepo
) : CyraVioViewModel(
    userRepo
)
