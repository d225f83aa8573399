package app.exchange.coinlist

import app.ui.base.BaseView
import ralrevik.application.ui.exchange.models.TrendingCoin

/** What the trending presenter reports back to its screen. */
interface TrendingContract {
    interface View : BaseView {
        /** The trending coins, newest or flagged coin first. */
        fun onTrendingCoinsLoaded(list: List<TrendingCoin>)
    }
}
