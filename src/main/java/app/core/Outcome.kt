/*
 * Outcome is the state type for flows, with Loading, Success and Failure; Failure keeps a user
 * message, typed error data and a debug string. The emit helpers and safeFlow send these states
 * from a flow builder, and the ApiError converters map API errors into the failure shape.
 */
package app.core

import api2.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

sealed interface Outcome<out Error : Any?, out Success : Any?> {
    /**
     * Typed with Nothing, so this single object fits any Outcome.
     */
    object Loading : Outcome<Nothing, Nothing>

    data class Success<out T: Any>(
        val data: T? = null
    ) : Outcome<Nothing, T>

    data class Failure<out Error : Any?>(
        val message: String,
        val errorData: Error? = null,
        val debugError: String? = null
    ) : Outcome<Error, Nothing>
}

/**
 * The debugError is left null here, unlike in safeFlow and toFailure.
 */
suspend fun <E> FlowCollector<Outcome<E, Nothing>>.emitError(
    error: String,
    data: E? = null
) {
    emit(Outcome.Failure(error, data))
}

suspend fun <S: Any> FlowCollector<Outcome<Nothing, S>>.emitSuccess(
    data: S? = null
) {
    emit(Outcome.Success(data))
}

/**
 * Loading is always emitted first. Any exception from the block becomes one generic Failure, with
 * its message kept in debugError, and then the flow completes.
 */
fun <S> safeFlow(
    block: suspend FlowCollector<Outcome<String, S>>.() -> Unit
): Flow<Outcome<String, S>> = flow(block)
    .catch { emit(Outcome.Failure("An error has occurred, please try again.", debugError = it.message)) }
    .onStart { emit(Outcome.Loading) }

/**
 * userMessage becomes message, errorBody becomes errorData, and the underlying error message
 * becomes debugError, or "" when that message is null.
 */
inline fun <Error: Any> ApiError<Error>.toFailure(): Outcome.Failure<Error> = Outcome.Failure(userMessage, errorBody, error.message.orEmpty())
inline fun <Error: Any> ApiError<Error>.toFailureResult(): ResultOutcome.ErrorOutcome<Error> = ResultOutcome.ErrorOutcome(userMessage, errorBody, error.message.orEmpty())
