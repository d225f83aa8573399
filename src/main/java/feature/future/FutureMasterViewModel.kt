/*
 * Futures view model that on creation starts coroutines for socket listening, session tracking,
 * coach-mark loading, downtime tracking and statement-filter loading. All of them share
 * filterState, and the coach-mark and filter loaders write their results into it. Connectivity
 * changes are copied into filterState as isOnline. launchSetup fetches the futures user on the IO
 * dispatcher, and resetFilters marks the warning as served.
 */
package feature.future

import androidx.lifecycle.viewModelScope
import app.core.orFalse
import coachmark.CoachMarkItem
import coachmark.CoachMarkTarget
import model.CoachMarkType
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.extra.ExtraRepo
import app.network.NetworkMonitor
import app.ui.callbacks.SocketManager
import future.repository.StatementRepo
import future.repository.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import com.ralrevik.common.ConnectionViewModel

class FutureMasterViewModel(
    val zUserProvider: KycRepository,
    val settings: ZSettings,
    val userRepo: UserRepo,
    private val extraRepo: ExtraRepo,
    val socket: SocketManager,
    private val statementRepo: StatementRepo,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    /**
     * Every writer in this class goes through update, an atomic read-modify-write, so coroutines
     * on different threads don't lose each other's field changes.
     */
    val filterState = MutableStateFlow(FMasterState())

    /**
     * The coroutines are started independently on viewModelScope, so their results can land in
     * filterState in any order and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            socket.listenData()
        }
        // The master state follows the session: signed in, KYC info, auth token and the futures user.
        viewModelScope.launch { ListenDataCoroutine(this@FutureMasterViewModel).invoke() }
        // fetch Coach Marks
        viewModelScope.launch(Dispatchers.IO) {
            if (filterState.value.coachMarkData.isNotEmpty()) {
                // No need to fetch coach marks as already fetched
                return@launch
            }
            // Computed before the request: the stored flag goes through orFalse and is then
            // negated, so a stored true gives false and turns automatic coach marks off.
            val autoCoachMark =
                !(settings.getData<Boolean>(PreferenceKey.FuturesCoachMarksKey).orFalse())
            // On a failed request neither coachMarkData nor autoCoachMark is written, so both keep
            // their FMasterState defaults.
            extraRepo.getCoachMarks().value.onSuccess {
                // OTHER types and blank media URLs are dropped. VIDEO maps to the Video target and
                // every other type maps to Default.
                val data: List<CoachMarkItem> = it.futuresMarks.filter { coachMark ->
                    coachMark.mediaType != CoachMarkType.OTHER && coachMark.mediaUrl.isNotBlank()
                }.map { coachMark ->
                    val coachMarkType = coachMark.mediaType
                    val coachMarkTarget = when (coachMarkType) {
                        CoachMarkType.VIDEO -> CoachMarkTarget.Video
                        else -> CoachMarkTarget.Default
                    }
                    // Keeps the source order; for example a VIDEO mark with a URL becomes a Video
                    // item with the same URL, title and description.
                    CoachMarkItem(coachMarkTarget, coachMark.mediaUrl, coachMark.title, coachMark.description)
                }
                filterState.update { current ->
                    current.copy(
                        autoCoachMark = autoCoachMark,
                        coachMarkData = data
                    )
                }
            }
        }
        initConnectionListener()
        viewModelScope.launch(Dispatchers.IO) {
            ListenDowntimeCoroutine(this@FutureMasterViewModel).invoke()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Only a successful result sets statementFilterData; on failure the field keeps its
            // previous value.
            statementRepo.getFilersData().value.onSuccess { filterData ->
                filterState.update {
                    it.copy(
                        statementFilterData = filterData
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new fetch on the IO dispatcher and returns at once, without waiting for
     * the fetch to finish.
     */
    fun launchSetup() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchFutureUser()
        }
    }

    /**
     * Sets isWarningServed only; every other field, including statementFilterData and the coach
     * marks, keeps its value.
     */
    fun resetFilters() {
        filterState.update {
            it.copy(
                isWarningServed = true
            )
        }
    }

    /**
     * Copies the latest connectivity into filterState, so observers of the state see isOnline
     * change.
     */
    override fun onConnectivityChange(isOnline: Boolean) {
        filterState.update {
            it.copy(
                isOnline = isOnline
            )
        }
    }
}
