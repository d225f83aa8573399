/*
 * Loads a user's KYC details and publishes them as Outcome values on a shared flow: Loading, then
 * either one Failure or one Success holding a KycDetailData. invoke hands out the flow and
 * launches fetchStatus on the class scope as soon as a collector subscribes. fetchStatus reads
 * configuration, then the user profile, then one KYC source, stopping at the first failure. The
 * final data combines repository fields, configuration lookup tables and a stored VIP level.
 */
package app.kyc

import app.core.Outcome
import app.core.ResultOutcome
import app.core.orFalse
import app.configuration.ConfigurationProvider
import app.datastore.PreferenceKey.TradeVipLevelKey
import app.datastore.ZSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kyc.DocumentType
import kyc.KycDeclarationData
import kyc.KycDetailData
import kyc.KycDocumentData
import feature.kyc.KycRepo
import feature.kyc.UserRepo
import app.kyc.module.PriorityLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class KycStatusFetcher(
    private val userRepo: UserRepo,
    private val kycRepo: KycRepo,
    private val settings: ZSettings,
    private val config: ConfigurationProvider,
) {
    /**
     * The SupervisorJob keeps one failed fetch from cancelling other fetches launched on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * values emitted with no subscriber are lost, so collectors only see fetches that start after
     * they subscribe.
     */
    private val events = MutableSharedFlow<Outcome<String, KycDetailData>>()

    /** Starts a fetch once the caller subscribes, so the caller sees every result of it. */
    operator fun invoke(): Flow<Outcome<String, KycDetailData>> =
        events.onSubscription { scope.launch { fetchStatus() } }

    /**
     * Can also be called directly, but its results reach only collectors already subscribed to
     * events.
     */
    suspend fun fetchStatus() {
        events.emit(Outcome.Loading)

        // True selects kycRepo.getKycStatus; false selects the auto KYC profile, which also
        // supplies the profile picture.
        val isManualAuth = userRepo.isFeatureAccepted()

        // Make sure we have configuration data
        val configData = config.getConfiguration()?.config
        // Configuration is checked before any user data is loaded because its lookup tables are
        // needed below.
        if (configData == null) {
            events.emit(Outcome.Failure("An error has occurred, please try again."))
            return
        }

        // Get user info
        val userInfo = when (val status = userRepo.getUserProfile()) {
            is ResultOutcome.ErrorOutcome ->
                return events.emit(
                    Outcome.Failure(
                        status.message,
                        status.errorData,
                        status.debugError
                    )
                )

            is ResultOutcome.SuccessOutcome -> status.data!!
        }

        // Get KYC status
        val rawVerificationStatus: PriorityLevel
        val rawVerificationLevel: Int
        val rawDeclaration: KycDeclarationData?
        val rawDocuments: List<KycDocumentData>
        // Stays empty on the manual path; only the auto path sets a picture.
        var rawProfilePicUrl = ""
        if (isManualAuth) {
            val status = when (val status = kycRepo.getKycStatus()) {
                is ResultOutcome.ErrorOutcome ->
                    return events.emit(
                        Outcome.Failure(
                            status.message,
                            status.errorData,
                            status.debugError
                        )
                    )

                is ResultOutcome.SuccessOutcome -> status.data!!
            }

            rawVerificationStatus = status.verificationStatus
            rawVerificationLevel = status.verificationLevel
            rawDeclaration = status.declaration
            rawDocuments = status.documentDetails
        } else {
            val status = when (val status = kycRepo.getAutoKYCProfile()) {
                is ResultOutcome.ErrorOutcome ->
                    return events.emit(
                        Outcome.Failure(
                            status.message,
                            status.errorData,
                            status.debugError
                        )
                    )

                is ResultOutcome.SuccessOutcome -> status.data!!
            }

            rawVerificationStatus = status.kycStatus
            rawVerificationLevel = status.verificationLevel
            rawDeclaration = status.declaration
            rawDocuments = status.documentDetails

            // Takes the front image of the Selfie document, or "" when there is no selfie or no
            // path.
            rawProfilePicUrl = rawDocuments
                .find { it.docName == DocumentType.Selfie }
                ?.frontImagePath.orEmpty()
        }

        // Map data for client use
        val docsData = rawDocuments
            .filter { it.docName in listOf(DocumentType.AddressProof, DocumentType.IdDocument) }
            .associate { it.docDisplayName to it.docNumber }

        // The when is exhaustive, so every PriorityLevel maps to a label. PriorityLow means
        // verified: level 0 gives "Verified" and level 2 gives "Level 2 KYC Verified".
        val verificationStatus = when (rawVerificationStatus) {
            PriorityLevel.PriorityNone -> "Pending"
            PriorityLevel.PriorityHigh -> "Rejected"
            PriorityLevel.PriorityMedium -> "Under Review"
            PriorityLevel.PriorityLow -> if (rawVerificationLevel == 0) "Verified" else "Level %s KYC Verified".replace(
                "%s",
                rawVerificationLevel.toString()
            )
        }

        // A missing declaration counts as not PEP.
        val isPep = rawDeclaration?.isPEP.orFalse()
        // Falls back to "Regular" when no VIP level is stored.
        val tradeVipLevel = settings.flowSettings.getString(TradeVipLevelKey.key) ?: "Regular"
        // This and the next two lookups match a declaration id against a configuration table. A
        // null declaration or an unmatched id gives "".
        val fundsSource =
            configData.fundsSources.find { it.id == rawDeclaration?.fundSourceId }?.fundsDescription
                ?: ""
        val occupation =
            configData.occupationOptions.find { it.id == rawDeclaration?.occupationId }?.occupation
                ?: ""
        // dobRange takes the income text of the matching income range.
        val dobRange = configData.incomeRanges.find { it.id == rawDeclaration?.incomeRangeId }?.income
            ?: ""

        // Emit data
        events.emit(
            Outcome.Success(
                KycDetailData(
                    rawVerificationStatus,
                    userInfo.bankStatus,
                    userInfo.name,
                    docsData,
                    rawProfilePicUrl,
                    verificationStatus,
                    tradeVipLevel,
                    isPep,
                    fundsSource,
                    occupation,
                    dobRange
                )
            )
        )
    }
}
