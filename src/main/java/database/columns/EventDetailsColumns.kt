/*
 * Lists the four event detail column names in a fixed order, _id first.
 */
package database.columns

/**
 * Event details Table
 */
internal object EventDetailsColumns {

    val columns: Array<String> =
        arrayOf("_id", "gtime", "details", "campaign_id")
}
