/*
 * Two flags controlling connection closing and authentication for a single request.
 */
package app.report2

data class ReportAddMeta(
    val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean
)
