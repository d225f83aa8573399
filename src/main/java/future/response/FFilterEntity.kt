/*
 * Carries filter options decoded from JSON: pair filters, plus transaction type strings read from
 * key types; absent lists stay null.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FFilterEntity")
data class FFilterEntity(
    val pairs: List<FPairFilterEntity>? = null,
    @SerialName("types")
    val transactionType: List<String>? = null
)
