/*
 * Describes a trading pair's names, assets, icon and active flag for kotlinx.serialization, with
 * every field nullable and null by default.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FPairFilterEntity")
data class FPairFilterEntity(
    val name: String? = null,
    val pair: String? = null,
    val isActive: Boolean? = null,
    val iconURL: String? = null,
    val baseAsset: String? = null,
    val quoteAsset: String? = null,
    val marginAsset: String? = null
){
    /**
     * An empty companion lets extensions be called as FPairFilterEntity.name().
     */
    companion object
}
