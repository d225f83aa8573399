/*
 * Concrete subclass that adds nothing, so the abstract view model can be created.
 */
package cyravio

import feature.kyc.UserRepo

class DefaultCyraVioViewModel(userRepo: UserRepo) : CyraVioViewModel(userRepo)
