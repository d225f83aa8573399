package ralrevik.application.ui.main.ui.instant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.ErrorSnackbar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.InstantFavouritesSaver
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair
import ralrevik.application.utils.DebugLog

/**
 * Instant-trade screen state: the favourite mark of the selected pair, favourite toggle messages,
 * and the coin list state that the sort and Firebase-update continuations rebuild.
 */
class InstantHomeViewModel : ViewModel() {

    // Only logs; coroutines launched with it never rethrow.
    val exceptionHandler = CoroutineExceptionHandler { context, exception ->
        DebugLog.logError(TAG, "Exception happened in coroutine with $context  $exception")
    }

    val eventFlow = MutableSharedFlow<FavouriteMessage>()

    private val _favouritesData = MutableLiveData<Boolean>()

    // Whether the selected instant pair is among the stored favourites.
    val favouritesData: LiveData<Boolean> = _favouritesData

    // True asks the screen to show the KYC dialog.
    val sellData = MutableLiveData<Boolean>()

    suspend fun toggleFavourite(pair: InstantTradePair) {
        FavouriteToggleContinuation(pair, this)()
        refreshFavourites()
    }

    // Fetches and stores the favourites, then reports whether the selected pair is one of them.
    suspend fun refreshFavourites() {
        val response = withContext(Dispatchers.IO) { ApiManager2.getInstantTradeFavourites() }
        InstantFavouritesSaver(response)()
        val selected = TradeManager.getInstance().selectedInstantTradePair ?: return
        _favouritesData.postValue(response.data?.any { it.tradePairId == selected.pairId } == true)
    }

    data class ViewState(
        val coins: List<InstantTradeCoin> = emptyList(),
        val sortOption: InstantCoinsFragment.CoinSortingOption? = null,
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false
    )

    data class FavouriteMessage(val direction: String, val coinName: String, val level: ErrorSnackbar.ErrorLevel)

    private companion object {
        const val TAG = "InstantHomeViewModel"
    }
}
