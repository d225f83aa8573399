package ve.packs.usecase

import app.media.LambdaDispatcher

interface CoinPriceHandler {

    fun onEvent(event: LambdaDispatcher)

    /**
     * Called after init rebuilds the calculators.
     */
    fun onReset()

}
