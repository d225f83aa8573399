/*
 * Builds one KycData snapshot from the auto-KYC profile, the user profile, the remote
 * configuration and a stored VIP level, then emits it as a success or as a single generic failure.
 * KycLoader runs with a FlowCollector and shares state through KycContext: it writes the attempt
 * counters before building the steps and caches the finished KycData at the end. It produces two
 * step lists: a four-step list, and a three-step list that merges ID and address proof into one
 * step. When the user cancelled, StepFactory output replaces both lists.
 */
package app.kyc

import app.core.Outcome
import app.core.ResultOutcome
import app.core.orFalse
import app.datastore.PreferenceKey.TradeVipLevelKey
import app.kyc.module.ModuleCategory
import app.kyc.module.ModuleKind
import app.kyc.module.ResultState
import converters.StepFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kyc.DocumentType
import kyc.KycData
import kyc.ProgressStep
import kyc.ProgressStepId

/**
 * As a suspend function over a FlowCollector, an instance can be passed where a suspend
 * flow-builder block is expected.
 */
class KycLoader(
    private val forceRefresh: Boolean,
    private val context: KycContext,
) : suspend (FlowCollector<Outcome<String, KycData>>) -> Unit {
    /**
     * Each path that returns normally emits exactly one Outcome: the cached data, a failure, or
     * the freshly built data.
     */
    override suspend fun invoke(collector: FlowCollector<Outcome<String, KycData>>) {
        // When forceRefresh is set and a cached KycData exists, that cached value is emitted and
        // nothing is fetched. Otherwise everything is reloaded.
        if (forceRefresh) {
            context.kycData?.let {
                collector.emit(Outcome.Success(it))
                return
            }
        }

        var autoKycProfile = context.kycRepo.getAutoKYCProfile()
        var getUserProfileOutcome = context.userRepo.getUserProfile()
        // Retry the configuration once after a reset when it is not available yet
        var fetchedKycConfig = context.config.getConfiguration().also {
            if (it == null) {
                context.config.initialize()
                delay(1000)
            }
        }.let {
            context.config.getConfiguration()
        }
        var selectedTradeVipLevel =
            context.settings.flowSettings.getString(TradeVipLevelKey.key) ?: "Regular"
        // If any of the three sources is missing, one generic failure is emitted and no partial
        // KycData is built or cached.
        if (autoKycProfile !is ResultOutcome.SuccessOutcome ||
            getUserProfileOutcome !is ResultOutcome.SuccessOutcome ||
            fetchedKycConfig == null
        ) {
            collector.emit(Outcome.Failure(message = "An error has occurred, please try again."))
            return
        }
        var autoKycProfileData = autoKycProfile.data!!
        var userProfile = getUserProfileOutcome.data!!

        // The counters are written into the shared context before any other work, so they stay
        // updated even though kycData is replaced later.
        context.totalSteps = autoKycProfileData.kycAllowLimit
        context.currentStep = autoKycProfileData.kycAttemptCount
        // For example, a limit of 3 with 3 attempts counts as exceeded, and a limit of 0 counts as
        // exceeded at once.
        var isFulKycLimitExceed = context.currentStep >= context.totalSteps

        var kycStatus = autoKycProfileData.kycStatus
        var bankStatus = userProfile.bankStatus
        var selectedKycFlow = autoKycProfileData.kycFlow
        var manualKycDescription = autoKycProfileData.manualKycDescription
        var hvRemarks = autoKycProfileData.hvRemarks
        var isAutoKycEligible = autoKycProfileData.isAutoKycEligible()
        var latestModuleCategory = autoKycProfileData.latestModule
        var isUserCancelled = autoKycProfileData.isUserCancelled

        var userDeclaration = autoKycProfileData.declaration
        var documentsMap = autoKycProfileData.documentDetails
            .filter {
                it.docName == DocumentType.AddressProof || it.docName == DocumentType.IdDocument
            }
            .associate { it.docDisplayName to it.docNumber }
        var profilePicUrl = autoKycProfileData.documentDetails
            .find {
                it.docName == DocumentType.Selfie
            }?.frontImagePath.orEmpty()

        // A missing declaration counts as not PEP.
        var isPEP = userDeclaration?.isPEP.orFalse()

        // Resolve the declared option ids to their display texts
        var fundSource = fetchedKycConfig.config.fundsSources.find {
            userDeclaration?.fundSourceId == it.id
        }?.fundsDescription.orEmpty()
        var occupation = fetchedKycConfig.config.occupationOptions.find {
            userDeclaration?.occupationId == it.id
        }?.occupation.orEmpty()
        var incomeRange = fetchedKycConfig.config.incomeRanges.find {
            userDeclaration?.incomeRangeId == it.id
        }?.income.orEmpty()

        var hasDeclaration = userDeclaration != null

        var progressSteps: List<ProgressStep>
        var fullkycSteps: List<ProgressStep>
        // Cancelled users get the steps for their latest module from StepFactory. Everyone else
        // gets one step per document, built from the stored statuses.
        if (isUserCancelled) {
            fullkycSteps = StepFactory.createAddressSteps(
                moduleCategory = ModuleCategory.parse(latestModuleCategory),
                reUploadOnKycRequired = hasDeclaration
            )
        } else {
            val documents = autoKycProfileData.documentDetails
            val idDocState =
                documents.find { it.docName == DocumentType.IdDocument }?.docStatus ?: ResultState.ResultStateFirst
            val addressDocState =
                documents.find { it.docName == DocumentType.AddressProof }?.docStatus ?: ResultState.ResultStateFirst
            val selfieDocState =
                documents.find { it.docName == DocumentType.Selfie }?.docStatus ?: ResultState.ResultStateFirst
            val declarationStepState =
                if (userDeclaration == null) ResultState.ResultStateFirst else ResultState.ResultStateFourth
            fullkycSteps = listOf(
                ProgressStep(idDocState, "Identity verification", ProgressStepId.IdProof),
                ProgressStep(addressDocState, "Address verification", ProgressStepId.AddressProof),
                ProgressStep(selfieDocState, "Selfie verification", ProgressStepId.Selfie),
                ProgressStep(declarationStepState, "Declaration", ProgressStepId.Declaration),
            )
        }
        // This checks the same flag as above, so both lists come from StepFactory or both are
        // built from the documents.
        if (isUserCancelled) {
            progressSteps = StepFactory.createSteps(
                moduleKind = ModuleKind.parse(latestModuleCategory),
                reUploadOnKycRequired = hasDeclaration
            )
        } else {
            val documents = autoKycProfileData.documentDetails
            val idDocs = documents.find { it.docName == DocumentType.IdDocument }
            val addressDocs =
                documents.find { it.docName == DocumentType.AddressProof }
            // ID and address documents are shown as one combined identity step
            val identityVerificationStepState =
                if (idDocs == null || addressDocs == null) ResultState.ResultStateFirst
                else {
                    val idDocStatus = idDocs.docStatus
                    val addressDocStatus = addressDocs.docStatus
                    // The order of the branches matters. Both Fourth gives Fourth. Otherwise
                    // either Second gives Second, so Fourth with Second gives Second. Both Third
                    // also gives Fourth. Mixed pairs such as Third with Fourth fall through to
                    // First.
                    when {
                        idDocStatus == ResultState.ResultStateFourth && addressDocStatus == ResultState.ResultStateFourth -> ResultState.ResultStateFourth
                        idDocStatus == ResultState.ResultStateSecond || addressDocStatus == ResultState.ResultStateSecond -> ResultState.ResultStateSecond
                        idDocStatus == ResultState.ResultStateThird && addressDocStatus == ResultState.ResultStateThird -> ResultState.ResultStateFourth
                        else -> ResultState.ResultStateFirst
                    }
                }
            val selfieDocState =
                documents.find { it.docName == DocumentType.Selfie }?.docStatus ?: ResultState.ResultStateFirst
            val declarationStepState =
                if (userDeclaration == null) ResultState.ResultStateFirst else ResultState.ResultStateFourth
            progressSteps = listOf(
                ProgressStep(identityVerificationStepState, "Identity verification", ProgressStepId.IdProof),
                ProgressStep(selfieDocState, "Selfie verification", ProgressStepId.Selfie),
                ProgressStep(declarationStepState, "Declaration", ProgressStepId.Declaration),
            )
        }
        // manualKycSteps receives the four-step list and autoKycSteps the merged three-step list.
        // maxAttemptCount and currentAttempt repeat the raw profile counts stored in the context.
        var kycData = KycData(
            kycState = kycStatus,
            bankState = bankStatus,
            kycType = selectedKycFlow,
            kycLimitExceed = isFulKycLimitExceed,
            manualKycDesc = manualKycDescription,
            appId = autoKycProfileData.appId,
            appKey = autoKycProfileData.appKey,
            autoFlowId = autoKycProfileData.autoFlowId,
            manualFlowId = autoKycProfileData.manualFlowId,
            transactionId = autoKycProfileData.profileId,
            name = userProfile.name,
            email = userProfile.email,
            documents = documentsMap,
            profilePicUrl = profilePicUrl,
            profileTag = selectedTradeVipLevel,
            isPEP = isPEP,
            sourceOfFund = fundSource,
            occupation = occupation,
            incomeRange = incomeRange,
            rejectReasons = hvRemarks,
            hasDeclaration = hasDeclaration,
            manualKycSteps = fullkycSteps,
            autoKycSteps = progressSteps,
            inProgress = isAutoKycEligible,
            maxAttemptCount = autoKycProfileData.kycAllowLimit,
            currentAttempt = autoKycProfileData.kycAttemptCount,
            hvModule = latestModuleCategory,
            pendingEmail = userProfile.pendingEmail,
            verificationLevel = autoKycProfileData.verificationLevel
        )
        // The data is cached before it is emitted, so a later forceRefresh run can return it
        // without fetching again.
        context.kycData = kycData
        collector.emit(Outcome.Success(kycData))
    }
}
