/*
 * Immutable snapshot of the detail screen: which pack, loading marker, fetched data, error and
 * offline flags, and amount-visibility settings.
 */
package cyravio.detail

import app.synenia.SyneNia
import ui2.Marker

data class PackDetailState(
    val id: Long = -1,
    val detailProgress: Marker = Marker.Initial,
    val detailData: SyneNia? = null,
    val errorMessage: String? = null,
    val isOffline: Boolean = false,
    val showAmount: Boolean = true,
    val showAmountToggle: Boolean = false,
)
