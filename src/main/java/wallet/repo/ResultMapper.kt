package wallet.repo

import api2.ResultCode
import app.core.ResultOutcome
import app.core.orDefaultErrorMessage
import result.ApiResult

/**
 * A null success body reaches transform as an empty list, so transform never receives null.
 */
fun toResult(
    apiResult: ApiResult,
    transform: List<Any>.() -> Any?,
): ResultOutcome<String, Any?> =
    when (apiResult) {
        is ApiResult.ApiResultFailure ->
            ResultOutcome.ErrorOutcome(
                true,
                apiResult.error.userMessage,
                apiResult.error.details as String?,
            )

        is ApiResult.ApiResultSuccess -> {
            val apiResponse = apiResult.data
            val apiCode = apiResponse.statusCode
            // Unknown status codes are treated as success
            val code = ResultCode.entries.firstOrNull { it.code == apiCode } ?: ResultCode.Success

            // The first Failure argument is true for transport failures and for every non-success
            // status except BlackListedUser, which alone passes false.
            when (code) {
                ResultCode.Success ->
                    ResultOutcome.SuccessOutcome(
                        transform((apiResponse.body as List<Any>?).orEmpty()),
                    )

                else ->
                    ResultOutcome.ErrorOutcome(
                        code != ResultCode.BlackListedUser,
                        apiResponse.description.orDefaultErrorMessage(),
                        null,
                    )
            }
        }
    }
