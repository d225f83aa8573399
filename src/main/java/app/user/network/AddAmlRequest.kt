package app.user.network

import kotlinx.serialization.Serializable

/** The body of api/v1/kyc/SaveAMLInformation: the user's AML answers. */
@Serializable
data class AddAmlRequest(
    val occupationId: Int,
    val sourcingFundId: Int,
    val pep: Boolean,
    val incomeRange: Int
)
