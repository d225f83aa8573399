/*
 * Serves inbox data for the app id in sdkInstance and looks up the live SDK instance on every
 * call. fetchCategory parses a category's campaigns into cards. isRefreshing starts a
 * pull-to-refresh and returns the same refreshState object each time.
 */
package inbox4

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import inbox.InboxManager
import inbox.LogMessage
import inboxdata.CategoryData
import app.factory.InstanceManager
import app.dispatch3.ListenerTask
import app.dispatch3.TaggedDispatcher
import logging.Logger
import messages.MissingInstanceMessage
import core2.SdkMetadata
import sdk.SdkInstance
import cards.core.CardsParser
import refresh.RefreshType
import threads.Handlers

class InboxSourceImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : InboxSource {

    val refreshState = MutableLiveData<Boolean>()

    override fun fetchCategory(category: String): CategoryData? {
        // With no instance for the app id this returns null, not an empty CategoryData; every
        // later path returns a non-null result.
        val instance = InstanceManager.getInstanceForAppId(sdkInstance.instanceMeta.appId) ?: return null
        val log = instance.logger

        return try {
            // A blank category, such as an empty or all-space string, skips the repository and
            // yields an empty card list.
            if (category.isBlank()) {
                return CategoryData(SdkMetadata.create(instance), emptyList())
            }
            val parser = CardsParser(log)
            val campaigns = InboxManager.getRepository(context, instance).getCampaignsForCategory(category)
            val parsedData = parser.parse(campaigns)
            CategoryData(SdkMetadata.create(instance), parsedData)
        } catch (e: Exception) {
            // Any exception from the repository or the parser is logged and becomes an empty card
            // list instead of being thrown.
            log.log(1, e, LogMessage())
            CategoryData(SdkMetadata.create(instance), emptyList())
        }
    }

    override fun isRefreshing(): LiveData<Boolean> {
        val listener = TaggedDispatcher(this, 22)
        InstanceManager.getInstanceForAppId(sdkInstance.instanceMeta.appId)?.let { instance: SdkInstance ->
            InboxManager.getController(instance).refresh(context, RefreshType.PULL_TO_REFRESH, listener)
            return refreshState
        }
        // No initialised instance for this app id: log and notify the listener on the main thread.
        Logger.print(1, MissingInstanceMessage)
        Handlers.main.post(ListenerTask(listener, 16))
        return refreshState
    }

}
