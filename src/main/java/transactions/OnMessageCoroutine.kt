/*
 * Forwards each position alert from the repository's event flow to a message callback as a title,
 * description and banner type.
 */
package transactions

import account.data.PositionAlertData
import app.futures.enums.ResultSeverity
import app.banner.MessageType
import kotlinx.coroutines.flow.collectLatest

class OnMessageCoroutine (
    private val viewModel: TransactionHistoryViewModel,
    private val onMessage: (title: String, message: String, type: MessageType) -> Unit
) {
    suspend fun invoke() {
        viewModel.repository.getEventFlow().collectLatest { OnMessageHandler(onMessage).emit(it) }
    }

    class OnMessageHandler(private val onMessage: (title: String, message: String, type: MessageType) -> Unit) {
        fun emit(position: PositionAlertData) =
            onMessage(position.title, position.description ?: "", when (position.type) {
                // The when has no else branch, so these three severities cover every value it can
                // receive; warnings are shown with the Info type.
                ResultSeverity.SUCCESS -> MessageType.Success
                ResultSeverity.ERROR -> MessageType.Error
                ResultSeverity.WARNING -> MessageType.Info })
    }
}
