// Stand-in for the HyperKyc SDK's document model (SDK core not served).
package co.belrabex.hyperkyc.data.models

import java.io.Serializable

data class KycDocument(
    val id: String,
    val name: String,
    val sides: List<String>,
    val sidesConfig: SidesConfig? = null,
    val type: String
) : Serializable {
    data class SidesConfig(val front: String? = null, val back: String? = null) : Serializable
}
