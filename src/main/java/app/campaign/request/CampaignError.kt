/*
 * Describes a failed campaign request by its message and numeric code, and records whether a
 * parsing exception occurred.
 */
package app.campaign.request

data class CampaignError(
    val message: String,
    val code: Int,
    val hasParsingException: Boolean
) {
    override fun toString(): String =
        "CampaignError(code=$code, message=$message, hasParsingException=$hasParsingException)"
}
