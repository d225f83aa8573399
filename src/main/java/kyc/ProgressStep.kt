/*
 * Pairs a progress step's identifier with its title and result status.
 */
package kyc

import app.kyc.module.ResultState

data class ProgressStep(
    val status: ResultState,
    val title: String,
    val id: ProgressStepId
)
