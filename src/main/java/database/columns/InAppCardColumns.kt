/*
 * Holds the twelve in-app card column names in one array, beginning with _id. The array order
 * fixes each column's index position, so inserting a name shifts every later index.
 */
package database.columns

internal object InAppCardColumns {

    val columns: Array<String> =
        arrayOf<String>(
            "_id",
            "card_id",
            "category",
            "campaign_state",
            "visibility_status",
            "last_updated_time",
            "campaign_payload",
            "is_pinned",
            "deletion_time",
            "is_new_card",
            "is_deleted",
            "priority"
        )
}
