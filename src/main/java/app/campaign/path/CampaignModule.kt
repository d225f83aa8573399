/*
 * Lists the modules a campaign path can belong to; in-app is the only one defined.
 */
package app.campaign.path

internal enum class CampaignModule {
  IN_APP,
}
