/*
 * Singleton markers that Fee.getFeeType returns; each object has exactly one instance.
 */
package ralrevik.application.data.models

interface FeeType {
    object Tds : FeeType
    object Gst : FeeType
    object Fees : FeeType
    object Other : FeeType
}
