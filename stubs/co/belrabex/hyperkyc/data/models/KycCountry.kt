// Stand-in for the HyperKyc SDK's country model (SDK core not served).
package co.belrabex.hyperkyc.data.models

import com.google.gson.annotations.SerializedName

/** One entry of the countries JSON; fetchCountriesBody sorts the list by name. */
data class KycCountry(
    @SerializedName("name") val name: String = ""
)
