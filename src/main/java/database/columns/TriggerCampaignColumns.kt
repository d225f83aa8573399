/*
 * Lists the nine trigger campaign column names in a fixed order, _id first. Array positions give
 * each column's index, so order changes shift later indices.
 */
package database.columns

/**
 * Trigger Campaign Table
 */
internal object TriggerCampaignColumns {

    val columns: Array<String> =
        arrayOf(
            "_id",
            "campaign_id",
            "module",
            "trigger_campaign_path",
            "primary_event_time",
            "campaign_expiry_time",
            "time_for_secondary_event",
            "job_id",
            "last_primary_event"
        )
}
