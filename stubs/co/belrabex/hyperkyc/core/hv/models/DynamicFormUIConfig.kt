// Stand-in for the HyperKyc SDK's DynamicFormUIConfig (SDK core not served): raw, unparsed
// spacing values of a form element, each optional.
package co.belrabex.hyperkyc.core.hv.models

data class DynamicFormUIConfig(
    val marginLeft: String? = null,
    val marginTop: String? = null,
    val marginRight: String? = null,
    val marginBottom: String? = null,
    val paddingLeft: String? = null,
    val paddingTop: String? = null,
    val paddingRight: String? = null,
    val paddingBottom: String? = null,
)
