// Stand-in for the HyperKyc SDK's Margin model (SDK core not served): one optional value per side.
package co.belrabex.hyperkyc.utils.extensions

data class Margin(
    val left: Int? = null,
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null,
)
