/*
 * Lists the three campaign TTL column names in a fixed order, _id first.
 */
package database.columns

/**
 * CampaignTtlColumns Table
 */
internal object CampaignTtlColumns {

    val columns: Array<String> =
        arrayOf("_id", "campaign_id", "ttl")
}
