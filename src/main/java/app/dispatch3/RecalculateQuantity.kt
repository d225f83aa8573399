package app.dispatch3

import androidx.compose.runtime.MutableLongState
import app.crypto.model.FeeTdsData

/**
 * The expand toggle of one fee row ([listData]) of app.sheet.CurrencySheet: opening it makes the
 * row the selected one ([selectedId] holds its id), closing it selects none (0).
 */
class RecalculateQuantity(
    private val listData: FeeTdsData,
    private val selectedId: MutableLongState,
) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        selectedId.longValue = if (open) listData.id else 0L
    }
}
