/*
 * Wraps a nullable list of TradePair values that stays null until assigned.
 */
package ralrevik.application.data.remote.apimanager.responses

import ralrevik.application.ui.exchange.models.TradePair

class RateAlertPairsResponse {
    var pairList: List<TradePair>? = null
}
