/*
 * Holds the wallet master screen's state in one MutableStateFlow and changes it only through
 * copy-based updates. On creation it launches the data listener on the IO dispatcher, starts the
 * connection listener so that connectivity changes reach isOnline, and loads coach marks once. The
 * send and receive coach marks are filtered and mapped into CoachMarkItem lists. Amount visibility
 * changes go into the state at once and are then saved to settings.
 */
package wallet.master

import androidx.lifecycle.viewModelScope
import app.core.orFalse
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import app.extra.ExtraRepo
import app.network.NetworkMonitor
import coachmark.CoachMarkItem
import coachmark.CoachMarkTarget
import com.ralrevik.common.ConnectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import model.CoachMarkType
import wallet.repo.WalletRepository

class WalletMasterVm(
    val settings: ZSettings,
    zUserProvider: KycRepository,
    private val extraRepo: ExtraRepo,
    val walletRepo: WalletRepository,
    networkMonitor: NetworkMonitor,
) : ConnectionViewModel(networkMonitor) {

    val userProvider = zUserProvider

    /**
     * Every change goes through update with copy, so concurrent writers from IO and main
     * coroutines don't overwrite each other's fields.
     */
    val uiState = MutableStateFlow(WalletMasterState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            listenData()
        }
        initConnectionListener()
        viewModelScope.launch(Dispatchers.IO) {
            // Coach marks are already loaded
            if (uiState.value.receiveCoachMarkData.isNotEmpty() && uiState.value.sendCoachMarkData.isNotEmpty()) return@launch

            // The stored flag is negated, and a missing value counts as false, so an absent key
            // gives coachMarksShown = true and turns autoCoachMark on.
            val coachMarksShown = !settings.getData<Boolean>(PreferenceKey.CryptoPackCoachMarksKey)
                .orFalse()

            val result = extraRepo.getCoachMarks()
            // On failure the state is left as it was and nothing retries.
            if (result.isSuccess) {
                val data = result.value.getOrThrow()
                uiState.update { state ->
                    state.copy(
                        autoCoachMark = coachMarksShown,
                        receiveCoachMarkData = data.receiveMarks
                            .filter { it.mediaType != CoachMarkType.OTHER && it.mediaUrl.isNotBlank() }
                            .map {
                                CoachMarkItem(
                                    target = when (it.mediaType == CoachMarkType.VIDEO) {
                                        true -> CoachMarkTarget.Video
                                        else -> CoachMarkTarget.Default
                                    },
                                    text = it.mediaUrl,
                                    header = it.title,
                                    description = it.description
                                )

                            },
                        sendCoachMarkData = data.sendMarks
                            .filter { it.mediaType != CoachMarkType.OTHER && it.mediaUrl.isNotBlank() }
                            .map {
                                CoachMarkItem(
                                    target = when (it.mediaType == CoachMarkType.VIDEO) {
                                        true -> CoachMarkTarget.Video
                                        else -> CoachMarkTarget.Default
                                    },
                                    text = it.mediaUrl,
                                    header = it.title,
                                    description = it.description
                                )

                            }
                    )
                }
            }
        }
    }

    fun updateAmountVisibility(isVisible: Boolean) {
        // The state is set before the write is launched, so a failed write still leaves the new
        // value on screen for this session.
        uiState.update { it.copy(amountVisibility = isVisible) }
        viewModelScope.launch {
            // This persists the choice; uiState took it above.
            settings.setData(
                key = PreferenceKey.AmountVisibilityKey,
                value = isVisible
            )
        }
    }

    /**
     * Only isOnline changes here; copy keeps the other fields.
     */
    override fun onConnectivityChange(online: Boolean) = uiState.update {
        it.copy(
            isOnline = online
        )
    }
}
