/*
 * Holds one fee line, and getFeeType turns its numeric id into a FeeType.
 */
package ralrevik.application.data.models

data class Fee(
    var fee: Double = 0.0,
    var feeDescription: String = "",
    var feeTitle: String = "",
    var feeCode: String = "",
    var sequence: Int = 0,
    var id: Int = 0,
    var icon: Int = 0,
    var isExpend: Boolean = false
) {

    fun getFeeType(): FeeType {
        // Ids 1, 2 and 3 select Fees, Tds and Gst; any other id, including the default 0, gives
        // Other.
        return when (id) {
            1 -> FeeType.Fees
            2 -> FeeType.Tds
            3 -> FeeType.Gst
            else -> FeeType.Other
        }
    }
}
