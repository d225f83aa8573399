package app.ui.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.banner.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Snack bar state of the app Scaffold: one message at a time; a new message replaces the one
 * shown, and an auto-dismissed one hides after SNACK_BAR_DURATION ms.
 */
class ScaffoldState(private val coroutineScope: CoroutineScope) {
    val isSnackBarVisible: MutableState<Boolean> = mutableStateOf(false)
    val title: MutableState<String> = mutableStateOf("")
    val message: MutableState<String> = mutableStateOf("")
    val messageType: MutableState<MessageType> = mutableStateOf(MessageType.Info)
    var snackBarJob: Job? = null

    fun showSnackbar(
        title: String,
        message: String,
        messageType: MessageType = MessageType.Info,
        autoDismiss: Boolean = true
    ) {
        snackBarJob?.cancel(null)
        this.title.value = title
        this.message.value = message
        this.messageType.value = messageType
        isSnackBarVisible.value = true
        if (autoDismiss) {
            snackBarJob = coroutineScope.launch {
                delay(SNACK_BAR_DURATION)
                isSnackBarVisible.value = false
            }
        }
    }

    fun hideSnackbar() = HideSnackBarFunction(this).invoke()

    companion object {
        const val SNACK_BAR_DURATION = 3000L
    }
}
