package referralmodel

import app.referral.UserReferral
import referral3.ExampleEntity

/**
 * Display form of the referral details response (referral3.ReferralDetailsEntity): nullable
 * fields become "", 0 or empty lists; only userReferral and consentGiven may stay null.
 */
data class ReferralDetails(
    val currencyCode: String,
    val currencyPrecision: Int,
    val maxReferralEarning: Int,
    val referralToolbarTitle: String,
    val referralBannerTitle: String,
    val bannerImgUrl: String,
    val carousel: List<String>,
    val learning: LearningInfo,
    val referralStructure: ReferralStructure,
    val referralFaqs: List<ReferralFaq>,
    val tncUrl: String,
    val userReferral: UserReferral?,
    val consentGiven: Boolean?,
    val referralInfo: ReferralInfo
)

data class ReferralInfo(val image: String, val title: String, val description: String)

data class LearningInfo(
    val title: String,
    val description: String,
    val stepTitle: String,
    val steps: List<ReferralStep>
)

data class ReferralStep(val iconUrl: String, val text: String)

data class ReferralStructure(val slabs: List<Slab>, val example: Example)

data class Slab(val amountTitle: String, val percentage: Double)

data class ReferralFaq(val title: String, val description: String)

data class Example(val earnAmount: Int, val percentage: Double, val tradeAmount: Int, val fee: Int)

/** Missing values become 0. */
fun toExample(entity: ExampleEntity): Example =
    Example(entity.earnAmount ?: 0, entity.percentage ?: 0.0, entity.tradeAmount ?: 0, entity.fee ?: 0)
