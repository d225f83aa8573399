package ralrevik.application.ui.beldenor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus
import logging.ErrorReporter
import app.portfolio.ui.AccountStatus
import app.ui.ErrorSnackbar
import ralrevik.application.utils.EventLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BeldenorViewModel : ViewModel() {


    /**
     * Installed as the CoroutineExceptionHandler key in the scope context, so it catches uncaught
     * failures from coroutines launched there.
     */
    class ToastExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            ErrorReporter.logError("BeldenorViewModel",
                    "Exception happened in coroutine with $context",exception)
        }
    }

    data class BeldenorToast(val action:String,val status: ErrorSnackbar.ErrorLevel)
    val uiState by lazy { EventLiveData<BeldenorUiState>() }
    /**
     * Rendezvous channel: each send suspends until the shared collector takes the toast, and each
     * toast is read once.
     */
    internal val toastChannel=Channel<BeldenorToast>()
    /**
     * Logs failures from the sharing coroutine instead of letting them reach the default handler.
     */
    val exceptionHandler= ToastExceptionHandler()
    // Toasts sent to the channel, shared lazily and exposed as LiveData
    val beldenorToastChannel: LiveData<BeldenorToast> = flow { emitAll(toastChannel) }.flowOn(Dispatchers.IO)
                    .shareIn(viewModelScope + exceptionHandler,SharingStarted.Lazily)
                    .asLiveData()
    var accountStatus:AccountStatus? =null

    /**
     * Every case is handled in the details fragment. Close and Error also decide what a cancel
     * tells the host.
     */
    sealed class BeldenorUiState{
        object Content:BeldenorUiState()
        object Error: BeldenorUiState()
        object Dismiss:BeldenorUiState()
        object Loading:BeldenorUiState()
        object Close:BeldenorUiState()
    }
}

/** A failed request leaves the connection as it was, so the details sheet opens again. */
val BeldenorViewModel.BeldenorToast.shouldShowBeldenorBottomSheet: Boolean
    get() = status == ErrorSnackbar.ErrorLevel.ERROR
