/*
 * Serializable country info whose fields all default to null when absent from the JSON.
 */
package tallevik

import kotlinx.serialization.Serializable

@Serializable
data class DefaultCountryResponse (
    val restrictedCountries: List<String>? = null,
    val currentCountry: String? = null,
    val defaultCountry: String? = null
)
