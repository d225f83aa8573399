/*
 * Contract for sending report statements as alerts and loading futures filter options.
 */
package future.repository

import account.data.FilterData
import account.data.HistoryFilter
import alert.AlertData
import app.core.KmmResult

interface StatementRepo {

    suspend fun sendStatement(filter: HistoryFilter): AlertData

    suspend fun getFilersData(): KmmResult<FilterData>

}
