/*
 * Holds the send-address screen's state as a LiveData of ViewState values, which
 * CryptoWithdrawalStatusJob and ExchangeListCallback post into. Because ViewState is sealed, a
 * when over it can cover every state.
 */
package app.ui.sendaddress

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseNavigator
import app.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendAddressViewModel: BaseViewModel<BaseNavigator>(){
    val uiState = MutableLiveData<ViewState>()
    /**
     * Refers to the same LiveData object as uiState, not a separate copy.
     */
    val uiStateData = uiState
    private val tag = SendAddressViewModel::class.java.simpleName
    // ---------------------------Public States------------------------------------//
    sealed class ViewState{
        class ToggleState(val isLoading: Boolean) : ViewState()
        class MessageState(val message: String) : ViewState()
        class ErrorState(val message: String?, val flag: Boolean?) : ViewState()
        class PreventStatusState(val isAllowed: Boolean): ViewState()
        class ExchangeListState(val arrExchangeList: ArrayList<String>): ViewState()
        class AddressesLoaded(val addresses: List<String>) : ViewState()
        class ShowMessage(val message: String) : ViewState()
        class Loading(val isLoading: Boolean) : ViewState()
    }
    /**
     * Provides a handler that can be added to coroutine contexts so that uncaught exceptions are
     * ignored.
     */
    val exceptionHandler = EmptyExceptionHandler()
       /**
        * Registered under CoroutineExceptionHandler.Key, so adding it to a coroutine context
        * replaces any handler already there. handleException drops every exception it receives.
        */
       class EmptyExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
           override fun handleException(context: CoroutineContext, exception: Throwable) {
               // do nothing
           }
       }


}
