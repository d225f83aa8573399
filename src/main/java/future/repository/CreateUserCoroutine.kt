package future.repository

import account.data.UserData
import app.core.ResultOutcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orDefaultErrorMessage
import result.ApiResult
import future.request.FUserRequest
import kotlinx.coroutines.flow.FlowCollector
import logging.LogLevel
import mapping.toConfig

/**
 * Results reach the caller only through collector, as success or error emissions.
 */
class CreateUserCoroutine(private val repo: FUserRepoImpl,
                          private val collector: FlowCollector<ResultOutcome<Boolean, UserData>>) {
    suspend operator fun invoke() {
        with(repo.logger){
            if (!repo.userProvider.isLoaded()) {
                // Each log call runs only when the configured minimum severity lets that level
                // through.
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, "CreateUser : Session is not active", null)
                }
                collector.emitError("An error has occurred, please try again.")
            }
            if (config.minSeverity <= LogLevel.Debug) {
                log(LogLevel.Debug, tag, "PrepareFutureUser : Preparing", null)
            }
            val successState = repo.userProvider.getSuccessState()
            val userInfo = if (successState == null) {
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, "PrepareFutureUser : User info not found requesting refresh", null)
                }
                // With no success state, the provider is reset and userInfo stays null. The
                // request below then ends early.
                repo.userProvider.reset()
                null
            } else {
                if (config.minSeverity <= LogLevel.Debug) {
                    log(LogLevel.Debug, tag, "PrepareFutureUser : User info found", null)
                }
                // The name is split on spaces. "Ada Byron King" gives first "Ada" and last "King",
                // and a single word "Ada" fills both. split always returns at least one element,
                // so the fallback strings are never used.
                FUserRequest(
                    kycStatus = successState.basicInfo.kycStatus.value,
                    firstName = successState.basicInfo.name.split(" ").firstOrNull() ?: "",
                    lastName = successState.basicInfo.name.split(" ").lastOrNull() ?: "",
                    emailID = successState.basicInfo.email,
                    countryCode = successState.basicInfo.countryIsdCode,
                    mobileNo = successState.basicInfo.mobileNumber,
                    userId = successState.basicInfo.accountId.toString()

                )
            }
            // A null userInfo emits an error and returns from invoke, so the API is never called.
            when(val response=repo.api.createFutureUser(userInfo?:run {
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, "CreateUser : User is null", null)
                }
                collector.emitError("An error has occurred, please try again.")
                return}
            )){
                is ApiResult.ApiResultSuccess -> {
                    if (config.minSeverity <= LogLevel.Debug) {
                        log(LogLevel.Debug, tag, "CreateUser : User created successfully", null)
                    }
                    collector.emitSuccess(response.value.body!!.toConfig())
                }
                is ApiResult.ApiResultFailure -> {
                    if (config.minSeverity <= LogLevel.Error) {
                        log(LogLevel.Error, tag, "CreateUser : Failed to create user", null)
                    }
                    collector.emitError(response.value.errorMessages.firstOrNull().orDefaultErrorMessage())
                }
            }
        }

    }
}
