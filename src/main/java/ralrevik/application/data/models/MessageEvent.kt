/*
 * Pairs a mutable integer type, default 0, with an untyped nullable data payload.
 */
package ralrevik.application.data.models

data class MessageEvent(var type: Int=0, var data: Any?=null) {

}
