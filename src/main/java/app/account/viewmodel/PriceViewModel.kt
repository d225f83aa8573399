/*
 * A view model that resets its PriceListener when it is cleared.
 */
package app.account.viewmodel

import app.di.modules.PriceListener
import cyravio.CyraVioViewModel
import feature.kyc.UserRepo

class PriceViewModel(userRepo: UserRepo,  val priceHandler: PriceListener ): CyraVioViewModel(userRepo = userRepo)  {

    override fun onCleared() {
        // Reset runs before super.onCleared, so the handler is cleared while the view model still
        // tears down.
        priceHandler.reset()
        super.onCleared()
    }


}
