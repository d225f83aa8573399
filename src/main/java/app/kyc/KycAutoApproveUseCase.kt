/*
 * Polls the auto-KYC profile after a status change until the fetched status differs from the one
 * passed in, for at most three delayed attempts, and publishes the outcome to observers. invoke
 * starts the loop on this class's own scope, and a running flag guarded by a mutex keeps a second
 * loop from starting while one runs. Each run emits Loading, then either one Success carrying the
 * fetched ApproveData or one Failure. isResultChanged does each fetch and comparison. After a
 * published success, the status teller is refreshed and the user provider is reset.
 */
package app.kyc

import app.datastore.ZSettings as AppSettings
import app.kyc.module.PriorityLevel
import app.core.Outcome
import app.core.ResultOutcome
import app.verification2.KycInfoTeller
import co.touchlab.kermit.Logger
import feature.kyc.KycRepo
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kyc.info.KycRepository
import kotlinx.coroutines.SupervisorJob

/**
 * Re-checks the KYC profile up to three times after a status change and
 * publishes the outcome through [observeResults].
 *
 * @property kycRepo An interface for interacting with the KYC repository.
 */
class KycAutoApproveUseCase(
    private val kycRepo: KycRepo,
    private val kycStatusUseCase: KycInfoTeller,
    settings: AppSettings,
    private val userProvider: KycRepository,
    kermit: Logger
) {
    /**
     * The fetched KYC status and the cancellation flag, published to observers on success.
     */
    data class ApproveData(val status: PriorityLevel, val isUserCancelled: Boolean)

    private var isRunning: Boolean = false
    private val runLock = Mutex()
    private val logger: Logger
    private val scope: CoroutineScope
    private val resultFlow: MutableSharedFlow<Outcome<String, ApproveData>>
    private var attempt: Int = 1
    private val maxAttempts: Int = 3

    init {

        this.logger = kermit.withTag("KYC_status_check")
        this.scope = CoroutineScope(SupervisorJob())
        this.resultFlow = MutableSharedFlow()
    }

    /**
     * Returns whether the fetched kycStatus differs from the given status, together with the
     * fetched data; a repository error is passed through as Failure with its message, error data
     * and debug error.
     */
    private suspend fun isResultChanged(status: PriorityLevel): Outcome<String, Pair<Boolean, ApproveData>> {
        logger.d { "Current Status : ${status.priority}" }
        return when (val result = kycRepo.getAutoKYCProfile()) {
            is ResultOutcome.ErrorOutcome -> { Outcome.Failure(result.message, result.errorData, result.debugError) }
            is ResultOutcome.SuccessOutcome -> {
                // ApproveData carries the fetched status.
                val isResultChanged = result.data!!.kycStatus != status
                val isUserCancelled = result.data!!.isUserCancelled
                Outcome.Success(Pair(isResultChanged, ApproveData(result.data!!.kycStatus, isUserCancelled)))
            }
        }
    }

    operator fun invoke(status: PriorityLevel) {
        scope.launch {
            // Test-and-set under the lock: if a loop is already running, this launch returns at
            // once; otherwise the flag is claimed.
            if (runLock.withLock { if (isRunning) true else { isRunning = true; false } }) return@launch
            attempt = 1
            isRunning = true
            resultFlow.emit(Outcome.Loading)

            while (attempt <= 3) {
                logger.d { "Attempt : $attempt" }
                // The wait grows with each attempt: 5001, 10001 and 15001 ms for attempts 1 to 3.
                delay(attempt * 5000L + 1)
                val result = isResultChanged(status)

                if (result is Outcome.Success) {
                    if (attempt == 1) { kycStatusUseCase.refresh() }
                    logger.d { "New Status : ${result.data!!.second.status.priority}" }
                    logger.d { "Status Changes ${result.data!!.first}" }
                    // Publishes when the status changed, or on the last attempt even if it did
                    // not; the flag is cleared first so a later invoke can start.
                    if (result.data!!.first || (attempt == maxAttempts)) {
                        runLock.withLock { isRunning = false }
                        resultFlow.emit(Outcome.Success(result.data!!.second))
                        kycStatusUseCase.refresh()
                        userProvider.reset()
                        return@launch
                    }
                } else if (result is Outcome.Failure) {
                    // A failed fetch ends the loop at once, with no retry.
                    runLock.withLock { isRunning = false }
                    resultFlow.emit(result)
                    logger.e { result.message }
                    return@launch
                }
                attempt++
            }
        }
    }

    /**
     * Each call wraps resultFlow in a new shared flow with no replay, so only values emitted while
     * it is being collected reach the caller.
     */
    fun observeResults(): SharedFlow<Outcome<String, ApproveData>> {
        return resultFlow.shareIn(scope, SharingStarted.WhileSubscribed(), 0)
    }
}
