/*
 * Lists the four key-value column names in a fixed order, _id first.
 */
package database.columns

/**
 * KeyValueColumns Table
 */
internal object KeyValueColumns {
    val columns: Array<String> =
        arrayOf("_id", "key", "value", "timestamp")
}
