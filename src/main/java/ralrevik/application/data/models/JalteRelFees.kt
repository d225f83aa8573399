/*
 * Groups two mutable lists, otherCharges and fees, each of which starts empty.
 */
package ralrevik.application.data.models

class JalteRelFees {
    var otherCharges: List<Fee> = listOf()

    var fees: List<FeesList> = listOf()
}
