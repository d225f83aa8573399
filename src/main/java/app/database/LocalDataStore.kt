/*
 * Declares a storage interface over SDK-local data. This covers inbox records, device attributes,
 * retryable payloads, batched data points, preferences, settings, policy state and identifiers,
 * plus open, commit, flush, close, clear and reset calls. It holds only signatures, so the rules
 * for call order and emptiness are left to implementations. Several getters return nullable types
 * that callers must handle. buildPayload, toJson and getBackup declare JSONException.
 */
package app.database

import app.report2.SdkIdentifiers
import app.requests.BaseRequest
import app.model.BackupData
import app.model.DeviceAttribute
import app.model.DevicePreferences
import app.model.PolicyState
import app.model.SdkInstance
import app.model.SdkSettings
import app.device.DeviceContext
import inbox.AttributeEntity
import inbox.DataPoint
import inbox.InboxEntity
import inbox.RetryablePayload
import org.json.JSONException
import org.json.JSONObject

internal interface LocalDataStore {
  fun insertRecord(entity: InboxEntity): Long

  fun setExpiry(time: Long)

  fun saveKey(attribute: DeviceAttribute)

  fun load(): DevicePreferences

  fun getPath(): String

  /**
   * Nullable, unlike getIdentifiers and getPending, so callers must handle null as well as an
   * empty set.
   */
  fun getKeys(): Set<String>?

  fun setVersion(version: String)

  fun getRecords(): List<RetryablePayload>

  /**
   * insertEntry, updateEntry and deleteRecord all take RetryablePayload; the insert returns a
   * Long, while update and delete return an Int.
   */
  fun updateEntry(retryableDbDto: RetryablePayload): Int

  fun isEnabled(): Boolean

  fun saveState(state: DeviceContext)

  fun getName(): String?

  @Throws(JSONException::class)
  fun buildPayload(
    preferences: DevicePreferences,
    settings: SdkSettings,
    sdkInstance: SdkInstance,
  ): JSONObject

  fun getSize(): Long

  @Throws(JSONException::class)
  fun toJson(sdkInstance: SdkInstance): JSONObject

  fun getLabel(): String?

  fun setEnabled(enabled: Boolean)

  fun setCategory(category: String)

  fun count(): Int

  fun insertAll(batchList: List<DataPoint>): Long

  fun getVersion(): String

  fun setLastUpdated(time: Long)

  fun setRetries(retries: Int)

  /**
   * Returns a nullable attribute, as findRecord returns a nullable record, so a name lookup can
   * yield null.
   */
  fun findKey(name: String): DeviceAttribute?

  fun getLastTime(): Long

  fun isReady(): Boolean

  fun setOffset(offset: Long)

  fun open()

  fun setPolicy(policy: PolicyState)

  fun hasPending(): Boolean

  fun isActive(): Boolean

  fun getProvider(): BaseRequest

  fun addTag(tag: String)

  fun getPolicyState(): PolicyState

  fun getPending(): List<DataPoint>

  fun getToken(): String?

  fun insert(id: String)

  fun getIdentifiers(): SdkIdentifiers

  fun setKeys(keys: Set<String>)

  fun getFilter(): String?

  fun getLastId(): Long

  fun close()

  fun getCreated(): Long

  fun setActive(active: Boolean)

  /**
   * Nullable, while saveState takes a non-null DeviceContext.
   */
  fun getState(): DeviceContext?

  fun saveRecord(record: AttributeEntity)

  fun commit()

  fun getUpdated(): Long

  fun setStatus(status: Int)

  fun isEmpty(): Boolean

  fun clear()

  fun insertEntry(retryableDbDto: RetryablePayload): Long

  fun insertItem(
    dataPoint: DataPoint
  ): Long

  fun remove(id: String)

  fun reset()

  fun flush()

  fun getRetries(): Int

  fun deleteRecord(retryableDbDto: RetryablePayload): Int

  fun clearRecords()

  fun loadSettings(): SdkSettings

  fun clearKeys()

  fun setTimestamp(time: Long)

  @Throws(JSONException::class)
  fun getBackup(): BackupData

  fun findRecord(name: String): AttributeEntity?

  fun hasUnsent(): Boolean

  fun addRecord(record: AttributeEntity)

  fun getUniqueId(): String
}
