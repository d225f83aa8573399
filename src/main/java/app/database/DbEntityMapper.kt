/*
 * Converts rows in both directions between SQLite and the storage entity types. The cursorTo
 * methods read one row from a Cursor by fixed column index and build an entity. The toValues
 * methods flatten an entity into ContentValues keyed by column name, for an insert or update. No
 * method keeps state besides the Context and SdkInstance it passes to StorageUtils, so the query's
 * column order must match the indexes used here.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import inbox.AttributeEntity
import inbox.DataPoint
import inbox.InboxEntity
import inbox.KeyValueEntity
import inbox.RetryablePayload
import org.json.JSONObject
import sdk.model.DeviceAttribute
import sdk.model.SdkInstance
import storage2.StorageUtils

internal class DbEntityMapper(private val context: Context, private val sdkInstance: SdkInstance) {

  /**
   * Expects columns 0 to 3 to be id, JSON batch text, retry count and retry reason, with the
   * cursor already on a row, since no move call is made here.
   */
  internal fun cursorToBatchEntity(cursor: Cursor): RetryablePayload {
    val id = cursor.getLong(0)
    // Declared as a non-null String, so a null batch text fails with NullPointerException before
    // parsing is reached.
    val data: String = cursor.getString(1)
    StorageUtils.storeEncryptedData(context, sdkInstance, data)
    // Throws JSONException when the stored text is not a JSON object, which ends the mapping of
    // this row.
    val jsonData = JSONObject(data)
    val tries = cursor.getInt(2)
    // A null retry reason becomes the literal text "[]", never null.
    val retryReason = cursor.getString(3) ?: "[]"
    val batchEntity = RetryablePayload(batchId = id, payload = jsonData, retryCount = tries, retryReason = retryReason)
    return batchEntity
  }

  /**
   * Column 0 is skipped; name, value, last tracked time and data type come from columns 1 to 4.
   */
  internal fun cursorToAttribute(cursor: Cursor): AttributeEntity {
    val name: String = cursor.getString(1)
    val value: String = cursor.getString(2)
    StorageUtils.storeEncryptedData(context, sdkInstance, value)
    val lastTrackedTime = cursor.getLong(3)
    val dataType: String = cursor.getString(4)
    val attributeEntity = AttributeEntity(lastTrackedTime = lastTrackedTime, dataType = dataType, name = name, value = value)
    return attributeEntity
  }

  internal fun attributeToValues(attributeEntity: AttributeEntity): ContentValues {
    val values = ContentValues()
    values.put("name", attributeEntity.name)
    val attrValue = attributeEntity.value
    StorageUtils.readEncryptedData(context, sdkInstance, attrValue)
    values.put("value", attrValue)
    values.put("last_tracked_time", attributeEntity.lastTrackedTime)
    values.put("datatype", attributeEntity.dataType)
    return values
  }

  internal fun batchToValues(batchEntity: RetryablePayload): ContentValues {
    val values = ContentValues()
    val batchId = batchEntity.batchId
    // An id of -1 means the entity has no row id yet, so _id is left out and an insert does not
    // set it; for example, 42 is written as _id 42 while -1 writes nothing.
    if (batchId != -1L) {
      values.put("_id", batchId)
    }
    val batchData = batchEntity.payload
    // The JSONObject is stored as its compact JSON text, which cursorToBatchEntity parses back
    // with JSONObject.
    val batchDataStr: String = batchData.toString()
    StorageUtils.readEncryptedData(context, sdkInstance, batchDataStr)
    values.put("batch_data", batchDataStr)
    values.put("retry_count", batchEntity.retryCount)
    values.put("retry_reason", batchEntity.retryReason)
    return values
  }

  internal fun dataPointToValues(dataPoint: DataPoint): ContentValues {
    val values = ContentValues()
    val id = dataPoint.id
    // Same -1 rule as batchToValues: only a real id is written to _id.
    if (id != -1L) {
      values.put("_id", id)
    }
    values.put("gtime", dataPoint.time)
    val dataPointDetails = dataPoint.details
    StorageUtils.readEncryptedData(context, sdkInstance, dataPointDetails)
    values.put("details", dataPointDetails)
    return values
  }

  internal fun deviceAttributeToValues(deviceAttribute: DeviceAttribute): ContentValues {
    val values = ContentValues()
    values.put("attribute_name", deviceAttribute.name)
    val deviceAttributeValue = deviceAttribute.value
    StorageUtils.readEncryptedData(context, sdkInstance, deviceAttributeValue)
    values.put("attribute_value", deviceAttributeValue)
    return values
  }

  internal fun inboxToValues(data: InboxEntity): ContentValues {
    val values = ContentValues()
    val id = data.id
    // Same -1 rule for _id as the other writers; every other field is copied under its inbox
    // column name.
    if (id != -1L) {
      values.put("_id", id)
    }
    val payload = data.payload
    StorageUtils.readEncryptedData(context, sdkInstance, payload)
    values.put("msg", payload)
    values.put("gtime", data.receivedTime)
    values.put("msgclicked", data.isClicked)
    values.put("msgttl", data.expiry)
    values.put("msg_tag", data.tag)
    values.put("campaign_id", data.campaignId)
    return values
  }

  internal fun keyValueToValues(data: KeyValueEntity): ContentValues {
    val values = ContentValues()
    val id = data.id
    // Same -1 rule for _id as the other writers.
    if (id != -1L) {
      values.put("_id", id)
    }
    values.put("key", data.key)
    val value = data.value
    StorageUtils.readEncryptedData(context, sdkInstance, value)
    values.put("value", value)
    values.put("timestamp", data.timestamp)
    return values
  }

  /**
   * Reads id, time and details from columns 0 to 2 and passes them to DataPoint in that order.
   */
  internal fun cursorToDataPoint(cursor: Cursor): DataPoint {
    val id = cursor.getLong(0)
    val dpTime = cursor.getLong(1)
    val dpDetails: String = cursor.getString(2)
    StorageUtils.storeEncryptedData(context, sdkInstance, dpDetails)
    val dataPoint = DataPoint(id, dpTime, dpDetails)
    return dataPoint
  }

  /**
   * Column 0 is skipped; name and value come from columns 1 and 2.
   */
  internal fun cursorToDeviceAttribute(cursor: Cursor): DeviceAttribute {
    val name: String = cursor.getString(1)
    val value: String = cursor.getString(2)
    StorageUtils.storeEncryptedData(context, sdkInstance, value)
    val deviceAttribute = DeviceAttribute(name, value)
    return deviceAttribute
  }

  /**
   * Reads columns 0 to 3 as id, key, value and timestamp, the same fields that keyValueToValues
   * writes.
   */
  internal fun cursorToKeyValue(cursor: Cursor): KeyValueEntity {
    val id = cursor.getLong(0)
    val key: String = cursor.getString(1)
    val value: String = cursor.getString(2)
    StorageUtils.storeEncryptedData(context, sdkInstance, value)
    val timestamp = cursor.getLong(3)
    val keyValueEntity = KeyValueEntity(
      id = id,
      key = key,
      value = value,
      timestamp = timestamp
    )
    return keyValueEntity
  }
}
