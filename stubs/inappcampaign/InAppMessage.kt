// Stand-in for the marketing SDK's in-app campaign payload (not served): its campaign type
// ("general", "smart") and its template.
package inappcampaign

/** The template a campaign is drawn with (POP_UP, FULL_SCREEN, NON_INTRUSIVE, SELF_HANDLED...). */
class InAppTemplate(val templateType: String)

class InAppMessage(val campaignType: String, val template: InAppTemplate?)
