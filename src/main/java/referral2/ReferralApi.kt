/*
 * Fetches referral details from two endpoints: one through the authenticated client, and one
 * through the plain client with a country code read from settings. Both calls pass a returned
 * response to toSuccess, which unwraps the BaseResponse envelope. Ktor's client and server
 * response exceptions go to failureResult, which tries to read an error envelope from the
 * response. Any other exception becomes an ApiError built from that exception alone.
 */
package referral2

import co.touchlab.kermit.Logger
import app.core.orDefaultErrorMessage
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import referral3.ReferralDetailsEntity
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import kotlin.reflect.KClass
import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import result.ApiResult

class ReferralApi(
  private val apiClient: MainApiClient,
  private val settings: ZSettings,
) {
  private suspend fun getCountryCode(): String {
    val key = PreferenceKey.CountryCodeKey.key
    // Typed settings lookup, dispatched on the expected value class.
    val type: KClass<*> = String::class
    // The type is always String::class, so only the String branch runs, and a missing key gives
    // null.
    val value =
      when (type) {
        Boolean::class -> settings.flowSettings.getBooleanOrNull(key)
        String::class -> settings.flowSettings.getStringOrNull(key)
        Int::class -> settings.flowSettings.getIntOrNull(key)
        Long::class -> settings.flowSettings.getLongOrNull(key)
        Float::class -> settings.flowSettings.getFloatOrNull(key)
        Double::class -> settings.flowSettings.getDoubleOrNull(key)
        else -> throw IllegalArgumentException("Invalid data type")
      }
    // A null stored value falls back to "IN".
    return value as String? ?: "IN"
  }

  /** GET /api/v1/referral/AccountReferralDetail */
  internal suspend fun getAuthenticatedReferralDetails(): ApiResult<ApiError<String>, ApiSuccess<ReferralDetailsEntity>> {
    val client = apiClient.authClient
    return try {
      val response = client.get("/api/v1/referral/AccountReferralDetail")
      response.toSuccess()
    } catch (e: ClientRequestException) {
      e.failureResult()
    } catch (e: ServerResponseException) {
      e.failureResult()
    } catch (e: Exception) {
      ApiResult.ApiResultFailure(ApiError(e))
    }
  }

  /** GET /api/v1/referral/ReferralDetail */
  internal suspend fun getReferralDetails(): ApiResult<ApiError<String>, ApiSuccess<ReferralDetailsEntity>> {
    val client = apiClient.httpClient
    return try {
      val response =
        client.get("/api/v1/referral/ReferralDetail") {
          parameter("countryCode", getCountryCode())
        }
      response.toSuccess()
    } catch (e: ClientRequestException) {
      e.failureResult()
    } catch (e: ServerResponseException) {
      e.failureResult()
    } catch (e: Exception) {
      ApiResult.ApiResultFailure(ApiError(e))
    }
  }

  private suspend fun HttpResponse.toSuccess(): ApiResult<ApiError<String>, ApiSuccess<ReferralDetailsEntity>> {
    val body = body<BaseResponse<ReferralDetailsEntity>>()
    // A missing statusCode becomes 0, and a missing message becomes empty.
    val code = body.statusCode ?: 0
    val message = body.message.orEmpty()
    return ApiResult.ApiResultSuccess(ApiSuccess(code, body.data as ReferralDetailsEntity, message))
  }

  private suspend fun ResponseException.failureResult():
    ApiResult<ApiError<String>, ApiSuccess<ReferralDetailsEntity>> {
    val baseErrorResponse =
      try {
        // An unreadable error body is logged and treated as null, so the failure still carries the
        // HTTP status.
        response.body<BaseResponse<String>?>()
      } catch (e: Exception) {
        Logger.withTag("API Result").e("Serialization Exception", e)
        null
      }

    val status = response.status
    val errorMessage = baseErrorResponse?.statusDescription.orDefaultErrorMessage()
    val errorDescription = baseErrorResponse?.message.orEmpty()

    return ApiResult.ApiResultFailure(
      ApiError(
        exception = this,
        code = status.value,
        message = errorMessage,
        data = baseErrorResponse?.data,
        statusDescription = errorDescription,
      ),
    )
  }
}
