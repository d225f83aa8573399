/*
 * Loads the current user and maps the response body to user data. A missing body or a failure that
 * is not an exception counts as "no user". An inactive session or an exception failure becomes an
 * error message. Finding a user also triggers a wallet balance refresh and a contract-leverage
 * refresh through the injected repositories. User creation is handed to a separate coroutine
 * object, which is given this repository and the flow's collector.
 */
package future.repository

import account.data.UserData
import result.ApiResult
import app.core.ResultOutcome
import app.core.ResultOutcome.ErrorOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.core.orDefaultErrorMessage
import co.touchlab.kermit.Logger
import future.network.FutureApi
import future.response.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kyc.info.KycRepository
import mapping.ConfigMapKt

class FUserRepoImpl(
    internal val api: FutureApi,
    internal val userMapper: ConfigMapKt,
    internal val userProvider: KycRepository,
    private val walletRepo: WalletRepo,
    private val orderRepo: FOrderRepo,
    logger: Logger
) : UserRepo {
    internal val logger = logger.withTag("FUserRepo")

    /**
     * Emissions come from CreateUserCoroutine, which receives the flow collector, so nothing runs
     * until the flow is collected.
     */
    override fun createUser(): Flow<ResultOutcome<Boolean, UserData>> = flow { CreateUserCoroutine(this@FUserRepoImpl, this)() }

    override suspend fun getUser(): ResultOutcome<Boolean, UserData> {
        // Precondition: the KYC repository must report the session as loaded before any network
        // call is made.
        val isActive = userProvider.isLoaded()
        if (!isActive) {
            logger.e("GetUser : Session is not active")
            return ResultOutcome.ErrorOutcome("An error has occurred, please try again.")
        }

        val response = api.getUser()
        return when (response) {
            is ApiResult.ApiResultSuccess -> {
                val userEntity = response.data.body
                // An existing user also refreshes the wallet balance and the order settings
                val user = userEntity?.let {
                    // refreshBalance suspends until the balance fetch ends, so getUser also waits
                    // on it; both refreshes run only when a body is present.
                    walletRepo.refreshBalance()
                    orderRepo.refreshContractLeverage()
                    userMapper.toConfig(it as UserEntity)
                }
                logger.d("GetUser : Success User Exist ${user != null}")
                SuccessOutcome(user)
            }

            is ApiResult.ApiResultFailure -> {
                val errorResponse = response.data
                logger.e("GetUser : Failed to get user : $errorResponse")
                // Only exception failures are errors; any other failure reads as success with a
                // null user, meaning no account exists yet.
                if (errorResponse.isException)
                    ErrorOutcome(errorResponse.errorMessages.firstOrNull().orDefaultErrorMessage())
                else
                    SuccessOutcome(null)
            }
        }
    }

    /**
     * Cold flow: every new collector gets a fresh fetch with its side refreshes.
     */
    fun observeUser(): Flow<ResultOutcome<Boolean, UserData>> {
        return flow {
            val user = getUser()
            emit(user)
        }
    }
}
