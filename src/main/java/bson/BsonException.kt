/*
 * Open base unchecked exception for BSON errors, passing message and cause straight to
 * RuntimeException.
 */
package bson

open class BsonException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
