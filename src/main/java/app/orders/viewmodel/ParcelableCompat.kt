package app.orders.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState

/** The typed Bundle reads of API 33+, as the order filter results are read. */
object ParcelableCompat {
    /** The filter a filter sheet put under "filterValue", or null when there is none. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readFilterValue(result: Bundle): FilterValueState? =
        result.getParcelable("filterValue", FilterValueState::class.java)
}
