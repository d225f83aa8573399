/*
 * Drives a coin listing screen through one ListingUiState flow. Construction hands the repository
 * a quote handler, clears its cache and starts several independent coroutines, each of which runs
 * a helper that receives this view model. User actions write one field into uiState and then
 * launch refresh, so the refresh starts after the new selection is stored. A change in
 * connectivity re-runs the category and quote currency loaders when the screen comes back online.
 * All work runs in viewModelScope and stops when that scope is cancelled.
 */
package com.ralrevik.jalterel.listing

import app.extra.ExtraRepo
import app.datastore.ZSettings
import app.log.Logger2
import app.network.NetworkMonitor
import app.alrilia.QtSocketCallback
import app.setup.AnalyticsPublisher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import jalterel.listing.CategoriesLoader
import app.datastore.PreferenceKey
import com.ralrevik.core.db.objects.ZInstantCoin
import jalterel.listing.ListenDataCollector
import jalterel.listing.ListingUiState
import jalterel.listing.loadCoachMarks
import jalterel.listing.observeCoinListing
import jalterel.listing.observeFavCoinsChanges
import jalterel.listing.prepareList
import jalterel.listing.QuoteCurrenciesLoader
import jalterel.listing.RecentSearchCoinsCollector
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtRepo

class QtListingViewModel(
    internal val qtMasterRepo: QtMasterRepo,
    val qtRepo: QtRepo,
    internal val extraRepo: ExtraRepo,
    val settings: ZSettings,
    val zUserProvider: KycRepository,
    private val analyticsPublisher: AnalyticsPublisher,
    networkMonitor: NetworkMonitor,
    qtListingPriceHandler: QtSocketCallback
) : ConnectionViewModel(networkMonitor), DefaultLifecycleObserver {

    /**
     * This is public and mutable, so helpers and callers can write to it. Every write goes through
     * update, whose atomic compare-and-set keeps concurrent IO coroutines from overwriting each
     * other's fields.
     */
    val uiState = MutableStateFlow(ListingUiState())

    init {
        qtRepo.processQuote(qtListingPriceHandler)
        qtRepo.clearCache()

        // These five launches run concurrently on IO, so no order between them is guaranteed.
        viewModelScope.launch(Dispatchers.IO) { observeCoinListing() }
        viewModelScope.launch(Dispatchers.IO) { ListenDataCollector(this@QtListingViewModel).listen() }
        viewModelScope.launch(Dispatchers.IO) { QuoteCurrenciesLoader(this@QtListingViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { CategoriesLoader(this@QtListingViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { loadCoachMarks() }

        initConnectionListener()

        // Each loading-state emission builds a new RecentSearchCoinsCollector and passes it the
        // value. flowOn moves only the upstream and onEach work onto IO, and launchIn ties the
        // collection to viewModelScope.
        qtRepo.getLoadingState()
            .onEach { with(RecentSearchCoinsCollector(this@QtListingViewModel)) { collect(it) } }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // This is launched without a dispatcher, so it runs on viewModelScope's default main
        // dispatcher.
        viewModelScope.launch { observeFavCoinsChanges() }
    }

    /**
     * The Job is returned so callers can wait for or cancel the refresh. Every caller shown here
     * ignores it.
     */
    fun refresh(forceRefresh: Boolean, hideLoader: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            prepareList(forceRefresh, hideLoader)
        }
    }

    /**
     * Every selection handler below follows the same order: store the new value, then call
     * refresh(false, false). That means no forced reload and the loader stays visible.
     */
    fun onQuoteCurrencyChange(currency: Pair<String, String>) {
        uiState.update { it.copy(selectedQuoteCurrency = currency) }
        refresh(false, false)
    }

    fun onCategoryChange(position: Int, isFiatPair: Boolean) {
        uiState.update { it.copy(selectedCategoryIndex = position) }
        refresh(false, false)
    }

    /**
     * The preference is written before autoCoachMark is cleared, and both happen on IO.
     */
    fun coachMarkCompleted() {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setData(PreferenceKey.QtCoachMarksKey, true)
            uiState.update { it.copy(autoCoachMark = false) }
        }
    }

    fun onSearch(query: String) {
        uiState.update { it.copy(searchQuery = query) }
        refresh(false, false)
    }

    fun onSortChange(sort: String) {
        uiState.update { it.copy(selectedSort = sort) }
        refresh(false, false)
    }

    fun addToRecentSearch(coin: ZInstantCoin) {
        qtRepo.saveInstantCoin(coin)
    }

    /**
     * This is the only caller shown that forces a reload. It passes forceRefresh = true.
     */
    fun onRetry() {
        refresh(true, false)
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        Logger2.tag("QtListingViewModel")
        Logger2.d("onConnectivityChange: isOnline")
        // Reload categories and quote currencies when coming back online
        if (!uiState.value.isOnline && isOnline) {
            viewModelScope.launch(Dispatchers.IO) { CategoriesLoader(this@QtListingViewModel).load() }
            viewModelScope.launch(Dispatchers.IO) { QuoteCurrenciesLoader(this@QtListingViewModel).load() }
        }
        uiState.update { it.copy(isOnline = isOnline) }
    }
}
