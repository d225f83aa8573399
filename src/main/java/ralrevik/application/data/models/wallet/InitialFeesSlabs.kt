/*
 * Holds one fee slab, made up of range bounds and a fee, and is Serializable.
 */
package ralrevik.application.data.models.wallet

import java.io.Serializable

class InitialFeesSlabs : Serializable {
    var fromRange: Long = 0
    var toRange: Long = 0
    var fees: Long = 0
}
