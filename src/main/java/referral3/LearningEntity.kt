/*
 * Serializable referral learning content; every field, including the step list, defaults to null
 * when absent.
 */
package referral3

import kotlinx.serialization.Serializable

@Serializable
data class LearningEntity(
    val title: String? = null,
    val description: String? = null,
    val stepTitle: String? = null,
    val steps: List<ReferralStepEntity>? = null
)
