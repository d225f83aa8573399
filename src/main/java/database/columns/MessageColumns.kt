/*
 * Lists the seven message column names in a fixed order, _id first, ending with campaign_id.
 */
package database.columns

/**
 * MessageColumns Table
 */
internal object MessageColumns {

    val columns: Array<String> =
        arrayOf(
            "_id",
            "gtime",
            "msg",
            "msgclicked",
            "msgttl",
            "msg_tag",
            "campaign_id"
        )
}
