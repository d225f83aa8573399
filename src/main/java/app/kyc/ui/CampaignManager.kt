package app.kyc.ui

/** The KYC toolbar's campaign: Support shows the support icon as navigation and no action button. */
enum class CampaignManager {
    Support,
}
