/*
 * The result of a report call. When no arguments are given, it means success with code 200 and an
 * empty message.
 */
package app.requests

internal data class ReportAddResponse(
    val isSuccess: Boolean = true,
    val responseCode: Int = 200,
    val message: String? = "",
)
