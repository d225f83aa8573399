/*
 * Bundles several unrelated callbacks into one Runnable class: kind selects a branch when run
 * executes, and first, second and third carry its inputs, cast there. Kind 9 updates the stored
 * user id attribute through a chain of checks, each rejection logged and returned from rather than
 * thrown. Kind 0 and every value outside 1 to 9 fall to the last branch, which builds an HTML web
 * view for an in-app payload and adds it to the given ViewGroup. Failures there are recorded, not
 * thrown.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.factory.ComponentCache
import app.factory.SyncTimer
import app.image.CreateWebViewLog
import app.image.HtmlViewEngine
import app.image.SetUpWebViewLog
import app.inapp.InAppFailureTracker
import app.inapp.InAppModuleManager
import app.inapp.InAppRepositoryHolder
import app.view.LeverageSheetOpenCoroutine
import app.view.WalletUiState
import attributes.AttributeErrorLog
import attributes.AttributeHandler
import attributes.AttributeStartLog
import attributes.BlockedValueLog
import attributes.SameValueLog
import attributes.TrackingDisabledLog
import attributes.UnsupportedValueLog
import co.belrabex.hypersnapsdk.activities.HVQRScannerActivityInternal
import co.belrabex.hypersnapsdk.helpers.ImageComparisonHelper
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TexturePresenter
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import com.appsflyer.internal.AFd1iSDK
import inbox.AttributeEntity
import logging.LoggerCompanion
import logging.SdkLogger
import media.MediaSource
import mediasession.MediaSessionManager
import org.json.JSONObject
import pending.PendingTask
import platform.DeviceInfo
import player.BuySellBottomBar
import player.DisplayEligibility
import player.InputFormatInfo
import queue.CoinsLoadedHandler
import queue.TaskQueueHolder
import sdk.Attribute
import app.model.CampaignEvent
import tracking.EventPersister
import tracking.UserAttributeManager
import webview.HtmlJavascriptBridge
import webview.HtmlWebView
import webview.HtmlWebViewClient
import java.util.WeakHashMap

class UiRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    override fun run() {
        // kind selects the action; first, second and third are the values it works on
        when (kind) {
            1 -> {
                val player = first as BuySellBottomBar
                val items = second as com.google.common.collect.w_2.a_2
                val abPlayer = third as MediaSource.ResultValue
                // The list from items.g() is passed with the media value to the collector's
                // updateQueue.
                val list = items.g()
                player.collector.updateQueue(list, abPlayer)
            }
            2 -> {
                val service = first as DisplayEligibility.ResultDelivery
                val call = second as Pair<*, *>
                val eventDispatcher = third as Exception
                // Same unpacking as kind 2 in DispatchRunnable, but the exception is reported
                // through onError.
                service.outer.eventListener.onError(call.first as Int, call.second as MediaSource.ResultValue, eventDispatcher)
            }
            3 -> {
                val listener = first as MediaSessionManager.MediaSessionListener
                val awc = second as androidx.media3.common.h_2
                val aweOptions = third as InputFormatInfo
                val sdkLevel = DeviceInfo.sdkLevel
                val handler = listener.manager
                // prepare is called on the manager before each format is handed to it.
                handler.prepare()
                handler.handleFormat(awc, aweOptions)
            }
            4 -> {
                val factory = first as TaskQueueHolder
                val task = second as PendingTask
                val delegate = third as CoinsLoadedHandler?
                task.complete()
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            5 -> {
                // error and response may be null and are passed on as they are.
                val activity = first as HVQRScannerActivityInternal
                val error = second as HVError?
                val response = third as JSONObject?
                HVQRScannerActivityInternal.V1(activity, error, response)
            }
            6 -> {
                val helper = first as ImageComparisonHelper
                val response = second as Bitmap?
                val error = third as Bitmap?
                ImageComparisonHelper.a(helper, response, error)
            }
            7 -> TexturePresenter.c(first as TexturePresenter, second as HVError?, third as HVResponse?)
            8 -> {
                val appsFlyerInternalHost = second as Throwable?
                val intent = third as String?
                AFd1iSDK.d(first as AFd1iSDK, appsFlyerInternalHost, intent)
            }
            9 -> {
                val manager = first as UserAttributeManager
                val context = second as Context
                val attribute = third as Attribute
                val helper = AttributeHandler(manager.sdkInstance)
                val sdkInstance = helper.sdkInstance
                // Any Exception thrown by the steps below is logged as an attribute error and not
                // rethrown.
                try {
                    SdkLogger.logMessage(sdkInstance.logger, 0, AttributeStartLog(helper, attribute), 3)
                    val isEnabled = EventPersister.isTrackingEnabled(context, sdkInstance)
                    val logger = sdkInstance.logger
                    // With tracking turned off, nothing is stored or sent.
                    if (!isEnabled) {
                        SdkLogger.logMessage(logger, 2, TrackingDisabledLog(helper), 2)
                        return
                    }
                    val value = attribute.value
                    // Only String, Int, Long and Double values go on; a Boolean or Float value,
                    // for example, is logged as unsupported and dropped.
                    if (!(value is String || value is Int || value is Long || value is Double)) {
                        SdkLogger.logMessage(logger, 2, UnsupportedValueLog(helper), 2)
                        return
                    }
                    val name = attribute.name
                    // The value is kept as text beside its data type name, so Long 42 is stored as
                    // the text "42".
                    val valueText = value.toString()
                    // The entity is stamped with the current wall-clock time in milliseconds.
                    val currentTimeMillis = System.currentTimeMillis()
                    val dataType = AttributeHandler.dataTypeOf(value).toString()
                    val entity = AttributeEntity(currentTimeMillis, name, valueText, dataType)
                    val repository = ComponentCache.getRepositoryComponent(context, sdkInstance)
                    val storedUserId = repository.getStoredUserId()
                    // Without a stored user id, the attribute goes to trackUniqueId and nothing
                    // more is done here.
                    if (storedUserId == null) {
                        helper.trackUniqueId(context, attribute)
                        return
                    }
                    // An entity value equal to the stored id changes nothing and is only logged.
                    if (storedUserId == entity.value) {
                        SdkLogger.logMessage(logger, 2, SameValueLog(helper), 2)
                        return
                    }
                    val validator = SyncTimer()
                    val blockedValues = sdkInstance.initConfig.trackingConfig.blockedValues
                    // Values in the configured blocked list are rejected before anything is saved.
                    if (!validator.isAllowed(entity.value, blockedValues)) {
                        SdkLogger.logMessage(logger, 2, BlockedValueLog(helper, entity), 2)
                        return
                    }
                    // The entity is saved before the event is persisted; the event carries the
                    // attribute's name and value and the previous id under USER_ID_MODIFIED_FROM.
                    repository.saveUserAttribute(entity)
                    val properties = JSONObject()
                    properties.put(attribute.name, attribute.value)
                    properties.put("USER_ID_MODIFIED_FROM", storedUserId)
                    EventPersister.persistEvent(context, CampaignEvent("EVENT_ACTION_USER_ATTRIBUTE", properties), sdkInstance)
                } catch (throwable: Exception) {
                    sdkInstance.logger.logError(1, throwable, AttributeErrorLog(helper))
                }
            }
            else -> {
                val wrapper = first as HtmlViewEngine
                // payload is a directory path used only in the base URL below; the HTML itself
                // comes from the engine's own payload.
                val payload = second as String
                val params = third as ViewGroup
                val array = wrapper.payload
                val sdkInstance = wrapper.sdkInstance
                // Any Throwable while building the view is caught below, tracked against the
                // payload and recorded in the cache's webViewFailed flag.
                try {
                    SdkLogger.logMessage(sdkInstance.logger, 0, CreateWebViewLog(wrapper), 3)
                    val manager = InAppModuleManager.instance
                    val activity = InAppModuleManager.requireCurrentActivity()
                    val payload2 = HtmlWebView(activity)
                    val viewStates: WeakHashMap<View, WalletUiState> = LeverageSheetOpenCoroutine.viewStates
                    val viewId = LeverageSheetOpenCoroutine.IdGenerator.generateId()
                    payload2.setId(viewId)
                    val path = payload2.settings
                    path.setJavaScriptEnabled(true)
                    path.setUseWideViewPort(true)
                    path.setLoadWithOverviewMode(true)
                    path.setDisplayZoomControls(false)
                    path.setDomStorageEnabled(true)
                    path.setAllowFileAccess(true)
                    // -1 for width and height is MATCH_PARENT, so the view fills params.
                    val layoutParams = RelativeLayout.LayoutParams(-1, -1)
                    payload2.setWebViewClient(HtmlWebViewClient(array))
                    val handler2 = InAppModuleManager.requireCurrentActivity()
                    val handler3 = wrapper.rootLayout
                    // The bridge is added before loadDataWithBaseURL so the page's scripts can
                    // reach it from the first load.
                    payload2.addJavascriptInterface(HtmlJavascriptBridge(handler2, array, handler3, sdkInstance), "moengageInternal")
                    payload2.loadDataWithBaseURL("file://" + payload + "/", array.html, "text/html", "utf-8", null)
                    payload2.layoutParams = layoutParams
                    // Colour 0 is fully transparent, so whatever lies behind the view shows
                    // through the page background.
                    payload2.setBackgroundColor(0)
                    // The view is attached to params only after all setup above succeeds.
                    params.addView(payload2)
                } catch (exc: Throwable) {
                    val companion: LoggerCompanion = SdkLogger.companion
                    SdkLogger.Printer.print(1, exc, SetUpWebViewLog(wrapper))
                    InAppFailureTracker.trackFailure(exc, array, sdkInstance)
                    InAppRepositoryHolder.getCache(sdkInstance).webViewFailed = true
                }
            }
        }
    }
}
