/*
 * Lists the four retry batch column names in a fixed order, _id first.
 */
package database.columns

/**
 * RetryBatchColumns Table
 */
internal object RetryBatchColumns {

    val columns: Array<String> =
        arrayOf(
            "_id", "batch_data",
            "retry_count", "retry_reason"
        )
}
