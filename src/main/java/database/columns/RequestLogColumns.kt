/*
 * Lists the four request log column names in a fixed order, _id first.
 */
package database.columns

/**
 * RequestLogColumns Table
 */
internal object RequestLogColumns {

    val columns: Array<String> =
        arrayOf("_id", "timestamp", "request_id", "payload")
}
