package app.user.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name is separate from the JSON keys, which come from each property's
 * SerialName, so renaming properties keeps the wire format.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.user.network.AddAMLRequest")
data class AddAMLRequest constructor(

    /**
     * The occupation ID of the user.
     */
    @SerialName("OccupationId")
    val occupationId: Int,

    /**
     * The sourcing fund ID of the user.
     */
    @SerialName("SourcingFundId")
    val sourcingFundId: Int,

    /**
     * The PEP of the user.
     */
    @SerialName("PEP")
    val pep: Boolean,

    /**
     * The income range of the user.
     */
    @SerialName("IncomeRange")
    val incomeRange: Int
)
