/*
 * Renders a scrollable KYC profile screen as a LazyColumn inside a shadow wrapper tied to the
 * list's scroll state. The KYC status picks between two items: a verification-step section for
 * statuses other than low or medium priority, or a details card for low and medium. A profile
 * summary is always shown, and an amount card only in read-only mode. Every tap is passed to the
 * caller's navigate callback as a Destination, and the screen holds no state of its own.
 */
package profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.orFalse
import app.country.CountryFeatureConfig
import app.kyc.module.PriorityLevel
import app.kyc.ui4.KycTypeSection
import app.kyc.ui4.AmountCard
import app.kyc.ui5.KycDetailsCard
import app.kyc.ui5.ProfileSummaryCard
import app.nav.graph.Destination
import app.ui.animation.LiftUpShadow
import app.ui.animation.rememberDerivedFlag
import app.verification.toVerificationStep
import kyc.UserInfo
import kyc.info.ZKycInfo
import profile.ProfileLocal

/**
 * When amount and label are not supplied they default to -1.0 and an empty string, and those
 * values go straight into the amount card.
 */
@Composable
fun KycScreen(
    isEnabled: Boolean,
    isReadOnly:Boolean,
    kycData: ZKycInfo,
    userInfo: UserInfo,
    currency:String,
    config: CountryFeatureConfig,
    navigate: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    amount:Double = -1.0,
    label:String = "",
    listState: LazyListState = rememberLazyListState(),


) {


    // The flag is derived from the same listState handed to the LazyColumn, so the shadow follows
    // this list's scrolling.
    val shouldShake = listState.rememberDerivedFlag()

    LiftUpShadow(
        isVisible = shouldShake,
        content = {
    LazyColumn(
        state = listState ,
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val priorityLevel = kycData.kycStatus
        // This test and the one below cover opposite sets of statuses, so exactly one of the two
        // status items is added.
        if (priorityLevel != PriorityLevel.PriorityLow && priorityLevel != PriorityLevel.PriorityMedium)
            // The item still renders nothing if no verification step can be made from the KYC
            // data.
            item {
                // UI4 KYC Type Details & Button - for any status other than low or medium priority
                kycData?.toVerificationStep()?.let { verificationStep ->
                    KycTypeSection(
                        type = verificationStep,
                        navigateToKyc = { navigate(Destination.Kyc) },
                        navigateToVerifyBank = { navigate(Destination.VerifyBank) },
                        navigateToRaiseTicket = { navigate(Destination.RaiseTicket) },
                        navigateToViewDetails = { navigate(Destination.KycDetail) },
                        enabled = true,
                    )
                }
            }
        if (isReadOnly)item {
            // The currency comes from ProfileLocal's user config, not from the currency parameter
            // used by the summary card.
            AmountCard(
                enabled = isEnabled,
                amount = amount,
                title = label,
                currency = ProfileLocal.current.userConfig.currency,
                onClick = {navigate(Destination.FeeSheet)}
            )
        }

        // UI5: Profile Summary Card
        item {
            // A non-blank pending email takes the place of the confirmed one and marks it
            // unverified. For example, pendingEmail "x@y" shows "x@y" with isEmailVerified false,
            // and a code of 91 with number 12345 gives "+91 12345".
            ProfileSummaryCard(
                userName = userInfo.name,
                email =  (userInfo.pendingEmail?:"").ifBlank { userInfo.email },
                phone = "+${userInfo.countryISDCode} ${userInfo.mobileNumber}",
                currency = currency,
                isEmailVerified = (userInfo.isEmailVerified && (userInfo.pendingEmail?:"").isEmpty()),
                onEditClick = { navigate(Destination.EditEmail) }
            )
        }

        if (priorityLevel is PriorityLevel.PriorityLow ||
            priorityLevel is PriorityLevel.PriorityMedium
        )
            item {
                // UI5: KYC Details Card
                val decl = kycData.declaration
                // Each declaration field is found by id in the country config, and a missing match
                // or a null declaration gives an empty string.
                KycDetailsCard(
                    priorityLevel = priorityLevel,
                    reviewStatus = userInfo.statusLabel(),
                    documentList = kycData.documents.map {
                        // Each document becomes a name-to-number pair in document order.
                        it.docName to it.docNumber
                    },
                    sourceOfFunds = config.config.fundsSources.find { it.id == decl?.sourceOfFundId }?.fundsDescription.orEmpty(),
                    occupation = config.config.occupationOptions.find { it.id == decl?.occupationId }?.occupation.orEmpty(),
                    incomeRange = config.config.incomeRanges.find { it.id == decl?.incomeRangeId }?.income.orEmpty(),
                    isPEP = decl?.isPEP.orFalse(),
                    onUpdateDocuments = { navigate(Destination.KycDetail) },
                    onUpdateDeclaration = { navigate(Destination.PepSheet) }
                )
            }
          }

        }
    )
}
