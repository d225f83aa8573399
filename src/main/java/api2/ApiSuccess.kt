/*
 * Holds a successful call's decoded body, status code and description, with value equality over
 * all fields.
 */
package api2

class ApiSuccess<S> constructor(statusCode: Int, body: S, description: String) {
    val body: S = body

    val statusCode: Int = statusCode

    /**
     * Always empty, so this field never makes two instances unequal.
     */
    val message: String = ""

    val description: String = description

    override fun toString(): String {
        return "ApiSuccess(body=$body, statusCode=$statusCode, message=$message, description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSuccess<*>) return false

        if (body != other.body) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // S may be a nullable type, so a null body hashes as 0.
        var result = body?.hashCode() ?: 0
        result = 31 * result + statusCode
        result = 31 * result + message.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }
}
