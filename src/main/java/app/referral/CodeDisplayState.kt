package app.referral

/** The referral screens' name for the mapped referral details. */
typealias CodeDisplayState = referralmodel.ReferralDetails
