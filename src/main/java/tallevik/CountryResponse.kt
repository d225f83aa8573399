package tallevik

import kotlinx.serialization.Serializable

/** The body of country/config: the country the request comes from. */
@Serializable
data class CountryResponse(
    val countryCode: String? = null
)
