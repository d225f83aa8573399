package wallet.repo

import api2.ApiError
import api2.ApiSuccess
import api2.ResultCode
import app.core.ResultOutcome
import app.core.orDefaultErrorMessage
import result.ApiResult

/**
 * Failures and non-success status codes become ErrorOutcome; a success response goes to transform,
 * which builds the outcome from it.
 */
fun <T, R> ApiResult<ApiError<String>, ApiSuccess<T>>.toResult(
    transform: (ApiSuccess<T>) -> ResultOutcome<Boolean, R>,
): ResultOutcome<Boolean, R> =
    when (val apiResult = this) {
        is ApiResult.ApiResultFailure ->
            ResultOutcome.ErrorOutcome(
                apiResult.error.userMessage,
                true,
                apiResult.error.errorBody,
            )

        is ApiResult.ApiResultSuccess -> {
            val apiResponse = apiResult.data
            val apiCode = apiResponse.statusCode
            // Unknown status codes are treated as success
            val code = ResultCode.entries.firstOrNull { it.code == apiCode } ?: ResultCode.Success

            // The error data is true for transport failures and for every non-success status
            // except BlackListedUser, which alone passes false.
            when (code) {
                ResultCode.Success -> transform(apiResponse)

                else ->
                    ResultOutcome.ErrorOutcome(
                        apiResponse.description.orDefaultErrorMessage(),
                        code != ResultCode.BlackListedUser,
                        null,
                    )
            }
        }
    }
