/*
 * Holds the UI state for a crypto pack listing screen in two state flows: one for the full pack
 * catalogue with its sort options and one for the user's purchased packs. Loading the catalogue
 * needs a selected sort option, so loadAllPacks and loadSortingOptions call each other until
 * options are fetched and the first one is selected. Purchased packs are loaded through
 * MyPacksFlow, which writes each result into myPacksState. Setup observes the amount-visibility
 * preference and profile updates and loads coach marks, and regaining connectivity retries only
 * the loads left in an error state.
 */
package app.cyravio.listing

import androidx.lifecycle.viewModelScope
import app.synenia.CryptoPackUiData
import app.core.Outcome
import app.crypto.model.CryptoPackData
import app.crypto.model.PackFilterData
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.extra.ExtraRepo
import app.network.NetworkMonitor
import com.ralrevik.common.ConnectionViewModel
import com.ralrevik.cyravio.listing.state.AllPackUiState
import com.ralrevik.cyravio.listing.state.MyPackUiState
import crypto.pack.CryptoPackRepository
import ve.packs.usecase.PackListUseCase
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui2.Marker
import ui2.orZeroDouble
import kotlinx.coroutines.Job

class CryptoPackListViewModel(
    internal val settings: ZSettings,
    private val repo: CryptoPackRepository,
    private val userRepo: UserRepo,
    internal val extraRepo: ExtraRepo,
    private val listUseCase: PackListUseCase,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor) {

    /**
     * Catalogue state: progress, error message, pack rows, sort options, the selected sort item
     * and coach mark data, written by loadAllPacks, loadSortingOptions and sortList.
     */
    internal val allPacksState = MutableStateFlow(AllPackUiState())

    /**
     * Purchased-pack state, written by MyPacksFlow, by the amount-visibility observer and by the
     * reset on profile updates.
     */
    internal val myPacksState = MutableStateFlow(MyPackUiState())

    private var loadJob: Job? = null

    init {
        initConnectionListener()

        viewModelScope.launch(Dispatchers.IO) {
            // Debounce applies only the last preference value after 500 ms without a new one, and
            // the equality check skips updates that would not change the state.
            settings.observeData<Boolean>(PreferenceKey.AmountVisibilityKey)
                .debounce(500L)
                .onEach { showAmount ->
                    if (myPacksState.value.showAmount != showAmount) {
                        // A missing (null) preference counts as amounts shown.
                        myPacksState.update { it.copy(showAmount = showAmount ?: true) }
                    }
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Each profile update checks acceptance again, and when the feature is not accepted
            // any previously shown purchased-pack data is reset to defaults.
            userRepo.observeProfileUpdated().collect {
                if (!userRepo.hasAcceptedFeature()) {
                    myPacksState.update { MyPackUiState() }
                    loadMyPacks()
                }
            }
        }

        loadCoachMarks()
    }

    private fun loadCoachMarks() {
        viewModelScope.launch(Dispatchers.IO, block = CoachMarkDataCoroutine(this))
    }

    /**
     * Needs a selected sort item before loading. On a first call with no options and no selection,
     * it fetches the options instead, and loadSortingOptions calls back here after selecting the
     * first option.
     */
    fun loadAllPacks() {
        if (allPacksState.value.sortingItems.isEmpty()
            && allPacksState.value.selectedSortingItem == null
        ) {
            loadSortingOptions()
            return
        }
        // Here a sort item has been selected, normally by loadSortingOptions or sortList.
        val selectedSortingItem = allPacksState.value.selectedSortingItem!!

        loadJob = viewModelScope.launch {
        listUseCase(selectedSortingItem)
            .onEach { res ->
                when (res) {
                    Outcome.Loading -> {
                        allPacksState.update {
                            it.copy(progressState = Marker.Loading)
                        }
                    }

                    is Outcome.Failure<*> -> {
                        allPacksState.update {
                            it.copy(
                                progressState = Marker.Error,
                                errorMessage = res.message
                            )
                        }
                    }

                    is Outcome.Success<*> -> {
                        allPacksState.update {
                            it.copy(
                                progressState = Marker.Success,
                                packsList = (res.data as List<CryptoPackData>).map { pack ->
                                    // Performance value for the currently selected sort key
                                    val sortKey = allPacksState.value.selectedSortingItem?.key.orEmpty()
                                    // Each row's performance is looked up under the currently
                                    // selected sort key, which is read while mapping and is an
                                    // empty string without a selection. A pack that has no entry
                                    // for that key falls back through orZeroDouble.
                                    val perf = pack.performanceMap[sortKey].orZeroDouble()

                                    // An investor count of 0 becomes an empty string, and only the
                                    // second component of each coin pair is kept.
                                    CryptoPackUiData(
                                        pack.id,
                                        pack.title,
                                        pack.subTitle,
                                        pack.minimumInvestment,
                                        if (pack.noOfInvestors == 0L) "" else pack.noOfInvestors.toString(),
                                        pack.coins.map { coin -> coin.second },
                                        pack.isTrending,
                                        pack.isNew,
                                        pack.rewardTag,
                                        perf,
                                        sortKey
                                    )
                                },
                            )
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        }
    }

    fun loadMyPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            // Subscribes only when the feature is accepted and no load is already in progress,
            // which keeps a Loading state from starting a second collector.
            val packAccessGranted = userRepo.hasAcceptedFeature()
            if (
                packAccessGranted
                && myPacksState.value.progressState != Marker.Loading
            ) {
                // Launched in viewModelScope so the collection outlives this IO coroutine;
                // MyPacksFlow updates myPacksState for every repository emission.
                MyPacksFlow(repo.observePurchasedPacks(), this@CryptoPackListViewModel)
                    .flowOn(Dispatchers.IO)
                    .launchIn(viewModelScope)
            }
        }
    }

    fun loadSortingOptions() {
        viewModelScope.launch {
            // Collection continues after the first result. Each success replaces the options,
            // resets the selection to the first filter and reloads the catalogue.
            repo.observeChartFilters().collect { res ->
                when (res) {
                    Outcome.Loading -> {
                        allPacksState.update { it.copy(sortingState = Marker.Loading) }
                    }

                    is Outcome.Failure<*> -> {
                        allPacksState.update { it.copy(sortingState = Marker.Error) }
                    }

                    is Outcome.Success<*> -> {
                        val filters = (res.data as PackFilterData).data
                        allPacksState.update {
                            it.copy(
                                sortingState = Marker.Success,
                                sortingItems = filters,
                                selectedSortingItem = filters.firstOrNull()
                            )
                        }
                        // When the filter list is empty the selection stays null and no load
                        // starts. Calling loadAllPacks then would only call back here again.
                        if (allPacksState.value.selectedSortingItem != null) {
                            loadAllPacks()
                        }
                    }
                }
            }
        }
    }

    fun sortList(item: PackFilterData.Filter) {
        // Stores the user's choice and flags the sort as applied, so the reload uses this item's
        // key for both the query and each row's performance value.
        allPacksState.update { it.copy(selectedSortingItem = item, isSortingApplied = true) }
        loadAllPacks()
    }

    fun toggleAmountVisibility(visible: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { toggleAmountVisibilityJob(visible) }
    }

    fun coachMarkCompleted() {
        viewModelScope.launch(block = CoachMarkCompletedCoroutine(this))
    }

    /**
     * On reconnect only the parts that need it are retried: loads in an error state, and coach
     * marks when none are loaded.
     */
    override fun onConnectivityChange(isConnected: Boolean) {
        if (isConnected) {
            if (allPacksState.value.progressState is Marker.Error)
                loadAllPacks()
            if (myPacksState.value.progressState is Marker.Error)
                loadMyPacks()

            if (allPacksState.value.coachMarkData.isEmpty())
                loadCoachMarks()

            if (allPacksState.value.sortingState is Marker.Error)
                loadSortingOptions()
        }
    }
}
