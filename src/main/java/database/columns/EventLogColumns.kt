/*
 * Lists the three event log column names in a fixed order, _id first.
 */
package database.columns

/**
 * EventLogColumns Table
 */
internal object EventLogColumns {

    val columns: Array<String> =
        arrayOf("_id", "gtime", "details")
}
