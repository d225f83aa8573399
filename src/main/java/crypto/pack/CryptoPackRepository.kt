package crypto.pack

import app.core.Outcome
import app.core.ResultOutcome
import app.crypto.model.AllocatedData
import app.crypto.model.BuySellPackInfoData
import app.crypto.model.ChartData
import app.crypto.model.CryptoPackData
import app.crypto.model.FeeTdsData
import app.crypto.model.PackFilterData
import app.crypto.model.PackHistoryData
import app.crypto.model.PackSummaryData
import app.crypto.model.PackTransactionData
import app.crypto.model.PurchasedPackData
import kotlinx.coroutines.flow.Flow

/**
 * Continuous reads are exposed as Flows of Outcome; one-shot requests return ResultOutcome with a
 * String error.
 */
interface CryptoPackRepository {

    fun observeHistory(): Flow<Outcome<List<PackHistoryData>>>

    fun observeMyPacks(): Flow<Outcome<PurchasedPackData>>

    fun observeSummary(packId: Long): Flow<Outcome<PackSummaryData>>

    fun observeFilters(): Flow<Outcome<List<Pair<Long, String>>>>

    fun observePackHistory(packId: Long): Flow<Outcome<List<PackTransactionData>>>

    fun observeAllocation(
        packId: Long,
        isRedeem: Boolean,
        amount: Double,
        orderBy: Boolean,
    ): Flow<Outcome<AllocatedData>>

    fun observeChartData(
        packId: Long,
        filter: PackFilterData.Filter,
    ): Flow<Outcome<ChartData>>

    suspend fun fetchPacks(): ResultOutcome<String, List<CryptoPackData>>

    suspend fun fetchPackDetail(
        packId: Long,
        isSave: Boolean,
    ): ResultOutcome<String, BuySellPackInfoData>

    /**
     * page comes before pageSize, and callers pass both positionally, so their order matters.
     * Amount bounds default to null and both filter lists to empty.
     */
    suspend fun searchPacks(
        page: Int,
        pageSize: Int,
        minAmount: Long? = null,
        maxAmount: Long? = null,
        thematicFilters: List<String> = emptyList(),
        targetCustomerTypes: List<String> = emptyList(),
    ): ResultOutcome<String, List<PackHistoryData>>

    suspend fun fetchPackTransactions(
        packId: Long,
        page: Int,
        pageSize: Int,
    ): ResultOutcome<String, List<PackHistoryData>>

    suspend fun fetchPackStats(
        packId: Long,
        isOrderBy: Boolean,
    ): ResultOutcome<String, List<FeeTdsData>>
}
