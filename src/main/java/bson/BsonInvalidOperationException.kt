/*
 * Unchecked BSON error for invalid operations; the cause defaults to null, and toString shows both
 * the message and the whole cause.
 */
package bson

class BsonInvalidOperationException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : BsonException(message, cause) {

    override fun toString(): String = "BsonInvalidOperationException(message=$message, cause=$cause)"
}
