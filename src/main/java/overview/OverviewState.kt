/*
 * Holds an immutable snapshot of an overview screen: its progress marker, pack value, coin list,
 * error text, amount visibility and a paged history stream.
 */
package overview

import androidx.paging.PagingData
import app.synenia.CoinOverviewUiData
import app.synenia.MyPackUiData
import app.synenia.PackHistoryUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui2.Marker

/**
 * Defaults describe an empty state: id -1, no pack data, an empty error string, and a history flow
 * from flowOf() that emits nothing.
 */
data class OverviewState(
    val id: Long = -1L,
    val overviewProgress: Marker = Marker.Initial,
    val packValueData: MyPackUiData? = null,
    val packCoinList: List<CoinOverviewUiData> = emptyList(),
    val overviewError: String = "",
    val showAmount: Boolean = true,
    val historyData: Flow<PagingData<PackHistoryUiData>> = flowOf()
)
