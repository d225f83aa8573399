/*
 * Supplies InboxViewModel instances to ViewModelProvider, each built with the given repository
 * delegate. Every other requested class goes to the default Factory create.
 */
package inbox.ui4

import inbox.ui2.LocalRepositoryDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import logger.Logger

class InboxViewModelFactory(private val inboxUiRepository: LocalRepositoryDelegate) : ViewModelProvider.Factory {
    private val tag = "InboxUi_3.0.1_InboxViewModelFactory"

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // isAssignableFrom is true for InboxViewModel itself or any supertype of it, such as
            // ViewModel.
            if (modelClass.isAssignableFrom(InboxViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return InboxViewModel(inboxUiRepository) as T
            }
        } catch (e: Exception) {
            // An exception here is logged, and the call falls through to the default create.
            Logger.log(1, e) { "$tag create() : " }
        }

        return super.create(modelClass)
    }
}
