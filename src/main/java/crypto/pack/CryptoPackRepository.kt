package crypto.pack

import app.core.Outcome
import app.core.ResultOutcome
import app.crypto.model.BuySellPackInfoData
import app.crypto.model.ChartData
import app.crypto.model.CryptoPackData
import app.crypto.model.FeeTdsData
import app.crypto.model.PackFilterData
import app.crypto.model.PackHistoryData
import app.crypto.model.PurchasedPackData
import app.crypto.model.CoinCompositionData
import app.crypto.model.CryptoPackDetailData
import app.crypto.model.MyPackData
import app.crypto.model.TrendingPackData
import kotlinx.coroutines.flow.Flow
import app.crypto.model.PackOverviewData

/**
 * Continuous reads are exposed as Flows of Outcome; one-shot requests return ResultOutcome with a
 * String error.
 */
interface CryptoPackRepository {

    fun observeHistory(): Flow<Outcome<String, List<PackHistoryData>>>

    fun observeMyPacks(): Flow<Outcome<String, List<CryptoPackData>>>

    /** The user's packs with their values and totals (MyPacksCollector), or trending packs when they hold none. */
    fun observePurchasedPacks(): Flow<Outcome<String, PurchasedPackData>>

    fun observeSummary(packId: Long): Flow<Outcome<String, CoinCompositionData?>>

    fun observeFilters(): Flow<Outcome<String, List<PackFilterData>>>

    /** The pack's detail: the user's own when signed in, else the public one. */
    fun observePackDetail(packId: Long): Flow<Outcome<String, CryptoPackDetailData>>

    /** The chart durations, with the default one selected. */
    fun observeChartFilters(): Flow<Outcome<String, PackFilterData>>

    fun observePackChart(packId: Long, filter: PackFilterData.Filter): Flow<Outcome<String, ChartData>>

    fun observePackHistory(packId: Long): Flow<Outcome<String, List<MyPackData>>>

    fun observePackOverview(packId: Long): Flow<Outcome<String, PackOverviewData>>

    fun observeAllocation(
        packId: Long,
        isBuy: Boolean,
        amount: Double,
        isConfirmed: Boolean,
    ): Flow<Outcome<String, String?>>

    /** Places a pack buy or sell; on success emits the packs suggested after the trade. */
    fun buySellPack(
        packId: Long,
        isBuy: Boolean,
        amount: Double,
        isConfirmed: Boolean,
    ): Flow<Outcome<String, List<TrendingPackData>>>

    fun observeChartData(
        packId: Long,
        packsSorting: PackFilterData.Filter,
    ): Flow<Outcome<String, List<ChartData>>>

    suspend fun fetchPacks(): ResultOutcome<String, List<CryptoPackData>>

    suspend fun fetchPackDetail(
        packId: Long,
        isBuy: Boolean,
    ): ResultOutcome<String, BuySellPackInfoData>

    /**
     * page comes before size, and callers pass both positionally, so their order matters.
     * Amount bounds default to null and both filter lists to empty.
     */
    suspend fun searchPacks(
        page: Int,
        size: Int,
        from: Long? = null,
        to: Long? = null,
        packIds: List<String> = emptyList(),
        types: List<String> = emptyList(),
    ): ResultOutcome<String, List<PackHistoryData>>

    suspend fun fetchPackTransactions(
        packId: Long,
        page: Int,
        size: Int,
    ): ResultOutcome<String, List<PackHistoryData>>

    suspend fun fetchPackStats(
        packId: Long,
        isBuy: Boolean,
    ): ResultOutcome<String, List<FeeTdsData>>
}
