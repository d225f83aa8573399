// Plain stand-in for MoEngage's internal inbox module (not served here); only what the merged dispatcher cases call.
package inbox

import android.content.Context
import org.json.JSONObject
import refresh.RefreshType
import sdk.SdkInstance
import status.UpdateListener
import statusdata.StatusUpdate

object InboxManager {
    /** Inbox campaigns come from the marketing service, which is absent: every category is empty. */
    class Repository {
        fun getCampaignsForCategory(category: String): List<JSONObject> = emptyList()
    }

    class Controller(val sdkInstance: SdkInstance) {
        /** Nothing can be fetched, so the refresh ends at once without new data. */
        fun refresh(context: Context, type: RefreshType, listener: UpdateListener) {
            listener.onUpdate(StatusUpdate(false))
        }
    }

    private val repository = Repository()

    fun getRepository(context: Context, sdkInstance: SdkInstance): Repository = repository

    fun getController(sdkInstance: SdkInstance): Controller = Controller(sdkInstance)

    /** The cards syncer of an SDK instance. */
    fun syncerFor(context: Context, sdkInstance: SdkInstance): cards.core.CoinSheetRestart =
        cards.core.CoinSheetRestart(sdkInstance)

    private val cardsCores = HashMap<String, CardsCore>()

    /** One cards core per SDK instance. */
    fun createCardsCore(context: Context, sdkInstance: SdkInstance): CardsCore = synchronized(cardsCores) {
        cardsCores.getOrPut(sdkInstance.instanceMeta.instanceId) { CardsCore() }
    }
}
