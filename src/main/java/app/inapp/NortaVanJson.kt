/*
 * Converts NortaVan batches, events, request options and campaign metadata into org.json objects,
 * and wraps session termination in a job. Batch conversion calls event conversion once per event,
 * in list order. Because JSONObject.put removes the key when given a null value, null fields end
 * up as absent keys rather than JSON null.
 */
package app.inapp

import android.content.Context
import campaigns.CampaignMeta
import campaigns.toDeliveryJson
import campaigns.toJson
import java.util.Locale
import logging.Logger
import messages.LogMessages
import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkInstance
import executor.ExecutableJob
import nortavan.RequestOptions
import nortavan.NortaVanBatch
import nortavan.NortaVanEvent
import types.SessionTerminationMeta
import utils.toJsonArray
import utils.utcToLocalWithFormat

internal fun nortaVanBatchToJson(nortaVanBatch: NortaVanBatch): JSONObject {
  val json = JSONObject()
  json.put("campaignId", nortaVanBatch.campaignId)
  json.put("moe_cid_attr", nortaVanBatch.campaignAttributes)
  val eventsJson = JSONArray()
  // An empty events list still yields an empty events array.
  nortaVanBatch.events.forEach {
    eventsJson.put(nortaVanEventToJson(it))
  }
  json.put("events", eventsJson)
  return json
}

internal fun nortaVanEventToJson(nortaVanEvent: NortaVanEvent): JSONObject {
  val json = JSONObject()
  json.put("name", nortaVanEvent.eventName)
  val screenState = nortaVanEvent.currentState
  val currentStateJson = JSONObject()
  currentStateJson.put("screenName", screenState.screenName)
  val contextJson = screenState.contexts.toJsonArray()
  currentStateJson.put("context", contextJson)
  json.put("currentState", currentStateJson)
  json.put("timestamp", nortaVanEvent.timestamp)
  json.put("attributes", nortaVanEvent.attributes)
  return json
}

internal fun nortaVanMetaToJson(meta: RequestOptions): JSONObject {
  val json = JSONObject()
  json.put("campaignId", meta.campaignId)
  json.put("moe_cid_attr", meta.campaignAttributes)
  json.put("test_inapp_version", meta.nortaVanVersion)
  json.put("session_start_time", meta.sessionStartTime)
  return json
}

internal fun campaignMetaToJson(meta: CampaignMeta): JSONObject {
  val json = JSONObject()
    .put("campaign_id", meta.campaignId)
    .put("campaign_name", meta.campaignName)
    .put("expiry_time", meta.expiryTime.utcToLocalWithFormat())
    .put("updated_time", meta.lastUpdatedTime.utcToLocalWithFormat())
  
  var displayJson: JSONObject? = null
  // Reading the rules or the delay may throw; displayJson then stays null, so the display key is
  // left out and the rest of the object is still built.
  try {
    val isDelayedJson =
      JSONObject().put("rules", meta.displayControl.rules.toJson()).put("delay", meta.displayControl.delay)
    displayJson = isDelayedJson
  } catch (e: Exception) {
    Logger.print(1, e, LogMessages(4))
  }
  
  // campaign_context is first put as the raw object; the let below replaces it with its
  // contextJson when it is present.
  json.put("display", displayJson)
    .put("template_type", meta.templateType)
    .put("delivery", meta.deliveryControl.toDeliveryJson())
    .put("trigger", meta.trigger)
    .put("campaign_context", meta.campaignContext)
    .put("campaign_sub_type", meta.campaignSubType.toString().lowercase(Locale.getDefault()))
  
  meta.campaignContext?.let { json.put("campaign_context", it.contextJson) }
  meta.inAppType?.let { json.put("inapp_type", it.toString()) }
  meta.supportedOrientations?.let { json.put("orientations", it.toJsonArray()) }
  meta.position?.let { json.put("position", it.toString().lowercase(Locale.getDefault())) }
  json.put("is_test_campaign", meta.isTestCampaign)
  return json
}

/**
 * Builds, but does not run, a job named TEST_IN_APP_SESSION_TERMINATION_TASK with its flag set to
 * true.
 */
internal fun sessionTerminationTask(
  context: Context, sdkInstance: SdkInstance, sessionTerminationMeta: SessionTerminationMeta
) = ExecutableJob(
  "TEST_IN_APP_SESSION_TERMINATION_TASK", true,
  androidx.camera.core.impl.e0_2(12, sdkInstance, context, sessionTerminationMeta))
