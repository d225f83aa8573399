package result

/**
 * A network call's outcome: the parsed success, or the error that stopped it.
 */
sealed class ApiResult<out E, out S> {
    data class ApiResultSuccess<out S>(val data: S) : ApiResult<Nothing, S>() {
        val value: S get() = data
    }

    data class ApiResultFailure<out E>(val error: E) : ApiResult<E, Nothing>() {
        val data: E get() = error
        val value: E get() = error
    }
}
