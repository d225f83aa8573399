/*
 * Groups referral budget amounts with a referral code, link and texts, using BigDecimal so that
 * the amounts are exact decimals.
 */
package ralrevik.application.data.models.referral

import java.math.BigDecimal

data class ReferralUsage(
            var yearlyBudget: BigDecimal,
            var referralAmount: BigDecimal,
            var spentBudget: BigDecimal,
            var amountCredit: BigDecimal,
            var referralCode: String,
            var referralLink: String,
            var description: String,
            var menuDesc: String?,
            var cnt: Int
)
