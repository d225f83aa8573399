/*
 * Wraps a Result and refuses to hold fatal errors: the constructor rethrows them instead of
 * storing them. Equality and hashing follow the wrapped Result, and toString shows the success
 * value or the failure type and message.
 */
package app.core

import java.util.concurrent.CancellationException

class KmmResult<T>(
    val value: Result<T>
) {
    init {
        val exceptionOrNull = value.exceptionOrNull()
        // rethrow fatal errors
        if (exceptionOrNull != null) {
            // Other throwables are stored as they are; these fatal or cancellation types escape
            // the constructor, so no instance wraps one.
            when (exceptionOrNull) {
                is VirtualMachineError,
                is ThreadDeath,
                is InterruptedException,
                is LinkageError,
                is CancellationException -> {
                    throw exceptionOrNull
                }
            }
        }
    }

    val isSuccess: Boolean
        get () = value.isSuccess

    override fun equals(other: Any?): Boolean {
        return this === other || other?.javaClass == KmmResult::class.java && value == (other as KmmResult<*>).value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("KmmResult")
            if (isSuccess) {
                append(".success")
                // A null success value makes !! throw; runCatching turns that into an empty type
                // tag.
                append(runCatching { "<${value.getOrThrow()!!::class.simpleName}>" }.getOrDefault(""))
                append("(${value.getOrThrow()})")
            } else {
                val className = value.exceptionOrNull()?.let { runCatching { it::class.simpleName }.getOrNull() }
                append(".failure")
                append(className?.let { "($it" })
                // IllegalStateException("boom") renders as
                // KmmResult.failure(IllegalStateException(boom)).
                append(value.exceptionOrNull()?.let { error -> error.message?.let { "($it)" } ?: "" })
                append(className?.let { ")" })
            }
        }
    }
}
