/*
 * View model for the futures listing that holds a fixed list of default coin symbols, a private
 * boolean Compose state starting false, and a state flow seeded with a default FutureListingState.
 */
package future.listing.flow

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.datastore.ZSettings
import com.ralrevik.feature.future.listing.state.FutureListingState
import kotlinx.coroutines.flow.MutableStateFlow

class FutureListingViewModel(
    settings: ZSettings,
) : ViewModel() {

    /** Default coins (BTC, ETH, ...). */
    val defaultCoins: List<String> = listOf("BTC", "ETH", "DAI", "XRP", "SOL", "YFI")

    private val flagState = mutableStateOf(false)

    private val _state: MutableStateFlow<FutureListingState> =
        MutableStateFlow(FutureListingState())

}
