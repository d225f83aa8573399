/*
 * Enumerates fee kinds, each paired with its uppercase string code.
 */
package app.crypto.model

enum class FeeType(val type: String) {
    Fee("FEE"),
    Gst("GST"),
    Tds("TDS"),
    Mfee("MFEE"),
    Tfee("TFEE"),
    Ifee("IFEE"),
    Other("");

    companion object
}
