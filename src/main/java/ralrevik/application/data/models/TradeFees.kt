/*
 * Bundles a mutable fee list with four descriptive strings, all starting empty.
 */
package ralrevik.application.data.models

class TradeFees {
    var feeList: List<Fee> = listOf()

    var feeProcessDescription:String=""

    var feeProcessTitle:String=""

    var customerLevel:String=""

    var tradeValue30Days:String=""
}
