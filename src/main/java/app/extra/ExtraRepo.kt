/*
 * Declares the data source for coach marks, trading-fee details for a pair and wallet connection
 * state, returning each as either a result or an outcome stream.
 */
package app.extra

import app.core.KmmResult
import app.core.Outcome
import app.extra.model.CoachMarkResponse
import app.extra.model.TradeFeeModel
import kotlinx.coroutines.flow.Flow

interface ExtraRepo {
    suspend fun getCoachMarks(): KmmResult<CoachMarkResponse>
    fun getTradeFee(pair: String): Flow<Outcome<String, TradeFeeModel>>
    fun isBraveWalletConnected(): Flow<Outcome<String, Boolean>>
}
