package feature.kyc

import app.core.Outcome
import app.core.emitError
import app.core.emitSuccess
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

// Sends the new email to the user API and emits either the updated email or the API's error message.
suspend fun FlowCollector<Outcome<String, String>>.updateEmail(repository: UserRepoImpl, email: String, verificationToken: String) {
                val response = repository.api.updateProfile(email, verificationToken)
                when (response) {
                    is ApiResult.ApiResultSuccess -> {
                        val body = response.data.body
                        // A missing body or email is still emitted as success, with an empty
                        // string.
                        val value = body?.email ?: ""
                        emitSuccess(value)
                    }
                    is ApiResult.ApiResultFailure -> {
                        val error = response.error
                        // Failures surface only the API's user-facing message.
                        emitError(error.userMessage)
                    }
                }
            }
