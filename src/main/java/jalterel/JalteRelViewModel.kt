package jalterel

import cyravio.CyraVioViewModel
import feature.kyc.UserRepo

/**
 * Adds nothing of its own; all behaviour comes from CyraVioViewModel.
 */
class JalteRelViewModel(
    userRepo: UserRepo
) : CyraVioViewModel(userRepo) {

}
