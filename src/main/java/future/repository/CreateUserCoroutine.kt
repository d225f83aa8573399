/*
 * Builds a futures-account creation request from the loaded user session and emits a ResultOutcome
 * to the given FlowCollector. It first checks that the session is loaded. It then turns the
 * provider's success state into an FUserRequest, sends it through the repository's api, and maps
 * the ApiResult to either a success carrying mapped UserData or an error message. The logger, user
 * provider, api and mapper all come from the shared FUserRepoImpl.
 */
package future.repository

import account.data.UserData
import app.core.ResultOutcome
import app.core.orDefaultErrorMessage
import result.ApiResult
import future.request.FUserRequest
import kotlinx.coroutines.flow.FlowCollector
import logging.LogLevel

class CreateUserCoroutine(private val repo: FUserRepoImpl,
                          private val collector: FlowCollector<ResultOutcome<Boolean, UserData>>) {
    suspend operator fun invoke() {
        with(repo.logger){
            // An inactive session ends the call with a generic error before any user state is
            // read.
            if (!repo.userProvider.isLoaded()) {
                // Each log call here runs only when the configured minimum severity is at or below
                // that call's level.
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, null, "CreateUser : Session is not active")
                }
                collector.emit(ResultOutcome.ErrorOutcome("An error has occurred, please try again."))
                return
            }
            if (config.minSeverity <= LogLevel.Debug) {
                log(LogLevel.Debug, tag, null, "PrepareFutureUser : Preparing")
            }
            val successState = repo.userProvider.getSuccessState()
            // With no success state, the provider is reset and userInfo stays null; the request
            // step below turns that into an error outcome.
            val userInfo = if (successState == null) {
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, null, "PrepareFutureUser : User info not found requesting refresh")
                }
                repo.userProvider.reset()
                null
            } else {
                if (config.minSeverity <= LogLevel.Debug) {
                    log(LogLevel.Debug, tag, null, "PrepareFutureUser : User info found")
                }
                // The name is split on single spaces and the first and last pieces are used, so
                // "Ana Maria Lopez" gives Ana and Lopez, and a one-word name fills both fields.
                FUserRequest(
                    kycLevel = successState.basicInfo.kycStatus.priority,
                    firstName = successState.basicInfo.name.split(" ").firstOrNull() ?: "",
                    lastName = successState.basicInfo.name.split(" ").lastOrNull() ?: "",
                    email = successState.basicInfo.email,
                    countryCode = successState.basicInfo.countryISDCode,
                    mobileNumber = successState.basicInfo.mobileNumber,
                    accountId = successState.basicInfo.accountId.toString()

                )
            }
            // The return inside run leaves invoke entirely, so a null request emits an error and
            // no API call is made.
            when(val response=repo.api.createFutureUser(userInfo?:run {
                if (config.minSeverity <= LogLevel.Error) {
                    log(LogLevel.Error, tag, null, "CreateUser : User is null")
                }
                collector.emit(ResultOutcome.ErrorOutcome("An error has occurred, please try again."))
                return}
            )){
                is ApiResult.ApiResultSuccess -> {
                    if (config.minSeverity <= LogLevel.Debug) {
                        log(LogLevel.Debug, tag, null, "CreateUser : User created successfully")
                    }
                    collector.emit(ResultOutcome.SuccessOutcome(repo.userMapper.toConfig(response.value.body!!)))
                }
                is ApiResult.ApiResultFailure -> {
                    if (config.minSeverity <= LogLevel.Error) {
                        log(LogLevel.Error, tag, null, "CreateUser : Failed to create user")
                    }
                    // Uses the first server error message, or the default text when the list is
                    // empty.
                    collector.emit(ResultOutcome.ErrorOutcome(response.value.errorMessages.firstOrNull().orDefaultErrorMessage()))
                }
            }
        }

    }
}
