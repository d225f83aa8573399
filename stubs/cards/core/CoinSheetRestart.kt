// Stand-in for the marketing SDK's cards syncer (not served; the files name it so): the card
// states it would send are only logged, since the marketing service is absent.
package cards.core

import sdk.SdkInstance

class CoinSheetRestart(val sdkInstance: SdkInstance) {
    val logTag = "CardsCore_2.0.2_CardsSyncer"

    fun updateCard(cardId: String, category: String, templateId: String, layout: String) {
        sdkInstance.logger.log { "$logTag updateCard() : $cardId $category $templateId $layout" }
    }
}
