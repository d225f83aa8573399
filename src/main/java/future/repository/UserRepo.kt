package future.repository

import account.data.UserData
import app.core.ResultOutcome
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining operations related to user configurations.
 */
interface UserRepo {

    /**
     * Creates the futures user and emits the outcome.
     */
    fun createUser(): Flow<ResultOutcome<Boolean, UserData>>


    /**
     * Gives one outcome directly, while createUser emits it through a flow.
     */
    suspend fun getUser(): ResultOutcome<Boolean, UserData>
}
