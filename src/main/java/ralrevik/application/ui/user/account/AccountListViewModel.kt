package ralrevik.application.ui.user.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The account screen's list: both members count reload requests, which their collectors follow. */
class AccountListViewModel : ViewModel() {

    /** The paged rows; refresh() asks for them again from the first page. */
    val pagedItems = PagedItems()

    /** Fires a reload of everything that collects it. */
    val refreshTrigger = RefreshTrigger()

    class PagedItems {
        private val _refreshes = MutableStateFlow(0)
        val refreshes: StateFlow<Int> = _refreshes

        fun refresh() {
            _refreshes.value++
        }
    }

    class RefreshTrigger {
        private val _count = MutableStateFlow(0)
        val count: StateFlow<Int> = _count

        fun trigger() {
            _count.value++
        }
    }
}
