package app.referral2

import app.referral.CodeDisplayState
import app.referral.UserReferral
import referral3.ExampleEntity
import referral3.LearningEntity
import referral3.ReferralDetailsEntity
import referral3.ReferralInfoEntity
import referral3.ReferralStructureEntity
import referralmodel.LearningInfo
import referralmodel.ReferralDetails
import referralmodel.ReferralFaq
import referralmodel.ReferralInfo
import referralmodel.ReferralStep
import referralmodel.ReferralStructure
import referralmodel.Slab
import referralmodel.toExample

/**
 * Every nullable response field is mapped to "", 0 or an empty list; userReferral stays null when
 * absent.
 */
internal fun ReferralDetailsEntity.toCodeDisplayState(): CodeDisplayState {
    val learning = learning ?: LearningEntity()
    val structure = referralStructure ?: ReferralStructureEntity()
    val info = referralInfo ?: ReferralInfoEntity()
    return ReferralDetails(
        currencyCode ?: "",
        currencyPrecision ?: 0,
        maxReferralEarning ?: 0,
        referralToolbarTitle ?: "",
        referralBannerTitle ?: "",
        bannerImgUrl ?: "",
        carousel ?: emptyList(),
        LearningInfo(
            learning.title ?: "",
            learning.description ?: "",
            learning.stepTitle ?: "",
            learning.steps?.map { ReferralStep(it.iconUrl ?: "", it.text ?: "") } ?: emptyList()
        ),
        ReferralStructure(
            structure.slabs?.map { Slab(it.amountTitle ?: "", it.percentage ?: 0.0) } ?: emptyList(),
            toExample(structure.example ?: ExampleEntity())
        ),
        referralFaqs?.map { ReferralFaq(it.title ?: "", it.description ?: "") } ?: emptyList(),
        tncUrl ?: "",
        userReferral?.let {
            UserReferral(it.referralImage ?: "", it.referralLink ?: "", it.referralCode ?: "", it.referralText ?: "")
        },
        consentGiven,
        ReferralInfo(info.image ?: "", info.title ?: "", info.description ?: "")
    )
}
