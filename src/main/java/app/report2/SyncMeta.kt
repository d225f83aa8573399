/*
 * Describes a scheduled sync by id, interval, type and optional persistable extras.
 */
package app.report2

import android.os.PersistableBundle

class SyncMeta(
    val syncId: Int,
    val syncInterval: Long,
    val syncType: String,
    val extras: PersistableBundle?
) {
    
    /**
     * Takes interval before id, unlike the primary constructor; extras become null.
     */
    constructor(syncInterval: Long, syncId: Int, syncType: String) : 
        this(syncId, syncInterval, syncType, null)
    
    override fun toString(): String {
        return "SyncMeta(id=$syncId, syncInterval=$syncInterval, syncType='$syncType', extras=$extras)"
    }
}
