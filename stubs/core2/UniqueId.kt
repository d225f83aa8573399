// Stand-in for the marketing SDK's id generator (not served): a random UUID per call.
package core2

import java.util.UUID

object UniqueId {
    fun generate(): String = UUID.randomUUID().toString()
}
