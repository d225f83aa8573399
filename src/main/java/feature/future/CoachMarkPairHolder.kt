/*
 * Holds a single shared pair of two empty OrderBookUIInfo lists.
 */
package feature.future

import app.trades.OrderBookUIInfo

object CoachMarkPairHolder {
    val coachMarkPair: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>> = emptyList<OrderBookUIInfo>() to emptyList()
}
