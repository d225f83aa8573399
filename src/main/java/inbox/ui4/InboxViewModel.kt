/*
 * Holds inbox screen state: the repository delegate and LiveData carrying inbox data. It also
 * holds a single-thread executor that runs submitted tasks one at a time in submission order, and
 * a filter string that starts empty.
 */
package inbox.ui4

import inbox.ui2.LocalRepositoryDelegate
import inbox3.InboxData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executors

class InboxViewModel(
    val inboxUiRepository: LocalRepositoryDelegate
) : ViewModel() {
    val tag = "InboxUi_3.0.1_InboxViewModel"
    val executor = Executors.newSingleThreadExecutor()
    val messagesLiveData = MutableLiveData<InboxData>()
    var filter: String = ""
}
