/*
 * Describes one batch request; integrations are exposed through a read-only List type.
 */
package app.report2

import config.DevicePreferences
import config.Integration

class BatchRequest(
    val batchId: String,
    val requestTime: String,
    val devicePreferences: DevicePreferences,
    integrations: ArrayList<Integration>
) {

    val integrations: List<Integration> = integrations
}
