/*
 * Lists the four campaign payload column names in a fixed order, _id first.
 */
package database.columns

/**
 * CampaignPayloadColumns Table
 */
internal object CampaignPayloadColumns {

    val columns: Array<String> =
        arrayOf("_id", "campaign_id", "campaign_payload", "expiry_time")
}
