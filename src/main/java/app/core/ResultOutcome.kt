/*
 * Success and error shapes match Outcome's but with no Loading state; toFailureResult fills
 * ErrorOutcome from an ApiError.
 */
package app.core

sealed interface ResultOutcome<out Error : Any?, out Success : Any?> {
    data class SuccessOutcome<out T: Any>(
        val data: T? = null
    ) : ResultOutcome<Nothing, T>

    data class ErrorOutcome<out Error : Any?>(
        val message: String,
        val errorData: Error? = null,
        val debugError: String? = null
    ) : ResultOutcome<Error, Nothing>
}
