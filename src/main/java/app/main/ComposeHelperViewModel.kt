/*
 * Holds the repositories and state used by the home screen. From construction it collects the
 * socket status flow in viewModelScope, handing each status to a SocketStatusCollector that sets
 * connected, so collection ends when the view model is cleared. It also fetches crypto packs and
 * warms Coil's image loader with coach-mark images.
 */
package app.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.CoachMark
import model.CoachMarkType
import app.datastore.ZSettings
import app.extra.ExtraRepo
import app.alrilia.QtSocketHolder
import coil.Coil
import coil.request.ImageRequest
import crypto.pack.CryptoPackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.ScreenStateHolder

class ComposeHelperViewModel(
    val cryptoRepo: CryptoPackRepository,
    val extraRepo: ExtraRepo,
    val context: Context,
    settings: ZSettings,
    val socketStatus: QtSocketHolder
) : ViewModel() {

    /**
     * Set from each socket status: true for any state except DISCONNECTED.
     */
    var connected: Boolean = false

    /** Read on resume: until set, the home screen's state is refreshed. */
    var initialized: Boolean = false
    val stateHolder = ScreenStateHolder()

    init {
        val collector = SocketStatusCollector(this)

        socketStatus.qtSocket.statusFlowWithDefault
            .flowOn(Dispatchers.IO)
            .onEach(collector::onStatus)
            .launchIn(viewModelScope)
    }

    /** Fetches the crypto packs (CyraVio) for the home screen's pack tab. */
    suspend fun loadCyraVio() = cryptoRepo.fetchPacks()


        /**
         * Enqueues one Coil request per IMAGE mark and returns without waiting for any load; an
         * empty or image-free list enqueues nothing.
         */
        fun loadImages(marks: List<CoachMark>) {
            marks
                .filter { mark -> mark.mediaType == CoachMarkType.IMAGE }
                .map { img ->
                    val imgReq = ImageRequest.Builder(context)
                        .data(img.mediaUrl)
                        .build()
                    Coil.imageLoader(context).enqueue(imgReq)
                    imgReq
                }
        }

}
