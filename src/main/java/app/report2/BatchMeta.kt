/*
 * Groups per-batch metadata; only userId and anonymousId can be reassigned after construction.
 */
package app.report2

import config.DevicePreferences
import config.Integration
import device.DeviceContext

class BatchMeta(
    val devicePreferences: DevicePreferences?,
    var userId: String?,
    var anonymousId: String?,
    val deviceContext: DeviceContext?,
    val debugMode: Boolean,
    integrations: ArrayList<Integration>,
    val timestamp: Long
) {

    /**
     * Read-only view over the same passed list, not a copy.
     */
    val integrations: List<Integration> = integrations
    
    /**
     * Fills deviceContext with null and debugMode with false.
     */
    constructor(
        devicePreferences: DevicePreferences?,
        userId: String?,
        anonymousId: String?,
        integrations: ArrayList<Integration>,
        timestamp: Long
    ) : this(devicePreferences, userId, anonymousId, null, false, integrations, timestamp)
}
