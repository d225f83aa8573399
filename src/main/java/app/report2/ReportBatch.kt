/*
 * Module-internal bundle of data points with their batch metadata and SDK identifiers.
 */
package app.report2

import inbox.DataPoint

internal class ReportBatch(
    val dataPoints: List<DataPoint>,
    val batchMeta: BatchMeta,
    val sdkIdentifiers: SdkIdentifiers
) {
}
