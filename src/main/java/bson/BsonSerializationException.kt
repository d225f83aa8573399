/*
 * Unchecked BSON serialization error whose toString prints only the cause's message, not the cause
 * itself.
 */
package bson

class BsonSerializationException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : BsonException(message, cause) {

    override fun toString(): String = "BsonSerializationException(message=$message, cause=${cause?.message})"
}
