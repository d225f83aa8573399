/*
 * Maps each ResultState and PriorityLevel value onto a KycStatus. Several inputs share one status,
 * so the result cannot be mapped back to the input.
 */
package kyc.detail

import app.kyc.module.PriorityLevel
import app.kyc.module.ResultState

public fun ResultState.toStatus(): KycStatus = when (this) {
    ResultState.ResultStateFirst -> KycStatus.Pending
    ResultState.ResultStateSecond -> KycStatus.Rejected
    ResultState.ResultStateThird -> KycStatus.Verified
    ResultState.ResultStateFourth -> KycStatus.Verified
}

public fun PriorityLevel.toStatus(): KycStatus = when (this) {
    PriorityLevel.PriorityHigh -> KycStatus.Rejected
    PriorityLevel.PriorityMedium -> KycStatus.Pending
    PriorityLevel.PriorityLow -> KycStatus.Verified
    // PriorityNone falls back to Pending, the same status as PriorityMedium.
    PriorityLevel.PriorityNone -> KycStatus.Pending
}
