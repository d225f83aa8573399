package app.dispatch

import inbox.ui4.InboxViewModel

/**
 * Background task of the inbox screen, run on the view model's executor. Kind 21 loads the
 * messages for the view model's filter tag (all messages when the tag is blank) and posts them to
 * messagesLiveData.
 */
class MessagesTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val viewModel = target as InboxViewModel
        val repository = viewModel.inboxUiRepository
        viewModel.messagesLiveData.postValue(
            if (viewModel.filter.isBlank()) repository.inboxData() else repository.inboxDataByTag(viewModel.filter)
        )
    }
}
