/*
 * Sets isViewFeesClicked to true in the view model's UI state and leaves the other fields
 * unchanged.
 */
package app.buysell

import kotlinx.coroutines.flow.update

class OnViewFeeClickRef(private val receiver: BuySellViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.uiState
                    .update { 
                        it.copy(isViewFeesClicked = true) 
                    }
    }
}
