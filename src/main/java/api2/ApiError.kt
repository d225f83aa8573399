/*
 * Describes a failed call: the exception, HTTP code, server message, optional typed error body and
 * status description, plus a user-facing message that hides 401 details. Equality compares every
 * stored field except userMessage.
 */
package api2

class ApiError<E> constructor(exception: Exception, code: Int, message: String, data: E?, statusDescription: String) {

    /**
     * Used when no response was read: code -1 and a generic message.
     */
    constructor(exception: Exception) : this(exception = exception, code = -1, message = "An error has occurred, please try again.", data = null, statusDescription = "")

    val error: Throwable = exception

    val code: Int = code

    val msg: String = message

    val errorBody: E? = data

    val description: String = statusDescription

    /**
     * Example: code 401 with msg "Token expired" shows the generic text, while code 500 shows msg
     * unchanged.
     */
    val userMessage: String = run {
        if (code == 401) "An error has occurred, please try again."
        else msg
    }

    override fun toString(): String {
        return "ApiError(error=$error, code=$code, msg=$msg, errorBody=$errorBody, description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError<*>) return false

        // Throwable does not override equals, so unless an exception subclass does, errors built
        // from different exception objects are unequal.
        if (error != other.error) return false
        if (code != other.code) return false
        if (msg != other.msg) return false
        if (errorBody != other.errorBody) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + code
        result = 31 * result + msg.hashCode()
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }
}
