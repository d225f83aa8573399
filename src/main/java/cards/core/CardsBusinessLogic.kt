/*
 * Pushes a card's current state to the inbox syncer for the given context and SDK instance.
 */
package cards.core

import sdk.SdkInstance
import inbox.InboxManager
import model.Card
import android.content.Context

class CardsBusinessLogic(val sdkInstance: SdkInstance) {

    val logTag = "CardsCore_2.0.2_CardsBL"

    fun updateCardState2(context: Context, card: Card) {
        val sdkInstance = sdkInstance
        try {
            sdkInstance.logger.log { "$logTag updateCardState() : $card" }
            // Sends the card id and its placement fields; any Throwable is caught and logged at
            // level 1 with the exception, so callers never see a failure.
            InboxManager.syncerFor(context, sdkInstance).updateCard(card.id, card.placement.area, card.placement.ownerId, card.placement.layout)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag updateCardState() : " }
        }
    }

}
