/*
 * Lists the three bid batch column names in a fixed order, _id first.
 */
package database.columns

/**
 * BidBatchColumns Table
 */
internal object BidBatchColumns {

    val columns: Array<String> =
        arrayOf("_id", "batch_data", "bid")
}
