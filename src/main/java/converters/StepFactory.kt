package converters

import kyc.ProgressStep
import kyc.ProgressStepId
import app.kyc.module.ModuleCategory
import app.kyc.module.ModuleKind
import app.kyc.module.ResultState

/**
 * Factory for creating progress steps for different KYC verification flows.
 * Handles various scenarios including identity verification, address proof, and declarations.
 */
object StepFactory {

    /**
     * Creates progress steps for identity verification flow.
     *
     * @param moduleKind The current module kind; [ModuleKind.Selfie] gives the identity step [ResultState.ResultStateFourth]
     * @param reUploadOnKycRequired Whether the declaration step gets [ResultState.ResultStateFourth]
     * @return ArrayList of progress steps
     */
    fun createSteps(
        moduleKind: ModuleKind?,
        reUploadOnKycRequired: Boolean,
    ): ArrayList<ProgressStep> {
        // Add order is display order: identity, selfie, declaration.
        val steps = ArrayList<ProgressStep>()

        // Only Selfie marks identity ResultStateFourth. A null or any other kind leaves
        // ResultStateFirst.
        steps.add(
            ProgressStep(
                status = when (moduleKind) {
                    ModuleKind.Selfie -> ResultState.ResultStateFourth
                    else -> ResultState.ResultStateFirst
                },
                title = "Identity verification",
                id = ProgressStepId.IdProof
            )
        )

        // Selfie always starts ResultStateFirst here, whatever moduleKind is.
        steps.add(
            ProgressStep(
                status = ResultState.ResultStateFirst,
                title = "Selfie verification",
                id = ProgressStepId.Selfie
            )
        )

        // Depends only on the flag, not on moduleKind.
        steps.add(
            ProgressStep(
                status = when (reUploadOnKycRequired) {
                    true -> ResultState.ResultStateFourth
                    else -> ResultState.ResultStateFirst
                },
                title = "Declaration",
                id = ProgressStepId.Declaration
            )
        )

        return steps
    }

    /**
     * Creates progress steps for address verification flow.
     *
     * @param moduleCategory The current module category; steps before it get [ResultState.ResultStateFourth]
     * @param reUploadOnKycRequired Whether the declaration step gets [ResultState.ResultStateFourth]
     * @return ArrayList of progress steps
     */
    fun createAddressSteps(moduleCategory: ModuleCategory?, reUploadOnKycRequired: Boolean) : ArrayList<ProgressStep> {
        // Four steps in display order: identity, address, selfie, declaration.
        val steps = ArrayList<ProgressStep>()

        // Reaching Address or Selfie marks identity Fourth. Null or any other category leaves it
        // First.
        steps.add(
            ProgressStep(
                status = when (moduleCategory){
                    ModuleCategory.Address -> ResultState.ResultStateFourth
                    ModuleCategory.Selfie -> ResultState.ResultStateFourth
                    else -> ResultState.ResultStateFirst
                },
                title = "Identity verification",
                id = ProgressStepId.IdProof
            )
        )

        // Address becomes Fourth only once the category is Selfie.
        steps.add(
            ProgressStep(
                status = when (moduleCategory){
                    ModuleCategory.Selfie -> ResultState.ResultStateFourth
                    else -> ResultState.ResultStateFirst
                },
                title = "Address verification",
                id = ProgressStepId.AddressProof
            )
        )

        // Never marked here, even when Selfie is the current category.
        steps.add(
            ProgressStep(
                status = ResultState.ResultStateFirst,
                title = "Selfie verification",
                id = ProgressStepId.Selfie
            )
        )

        steps.add(
            ProgressStep(
                status = when (reUploadOnKycRequired) {
                    true -> ResultState.ResultStateFourth
                    else -> ResultState.ResultStateFirst
                },
                title = "Declaration",
                id = ProgressStepId.Declaration
            )
        )


        return steps
    }

}
