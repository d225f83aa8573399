package app.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transaction.TransactionHistoryAdapter
import app.transaction.TransactionViewModel
import app.ui.base.BaseFragment
import kotlinx.coroutines.launch
import ralrevik.application.data.remote.apimanager.ActionType

/**
 * One saved address's transactions (written from its callers: TransactionListLoader pages them by
 * the contact's GUID, ArchiveAddressListener sends its arguments on to ArchiveAddressActivity and
 * ContactSelectListener opens the address screen for its number). The list is built in code, as
 * no layout for this screen is in the tree. SendFragment, the screen DetailHistoryActivity hosts,
 * is this list with its send views.
 */
open class TransactionDetailFragment : BaseFragment() {
    val viewModel: Lazy<TransactionViewModel> = viewModels()
    val mainListAdapter = TransactionHistoryAdapter()
    var guid: String = ""
    var contactNumber: String = ""
    var contactName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        guid = arguments?.getString("GUID", "") ?: ""
        contactNumber = arguments?.getString("ContactNumber", "") ?: ""
        contactName = arguments?.getString("ContactName", "") ?: ""
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mainListAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 asks for every transaction type, as CryptoHistoryFragment does.
        viewLifecycleOwner.lifecycleScope.launch { TransactionListLoader(this@TransactionDetailFragment, -1).load(this) }
    }

    /** The extras PinFragment reads to archive this address (request 457). */
    fun createArguments(): Bundle = Bundle().apply {
        putString("GUID", guid)
        putString("ContactNumber", contactNumber)
        putString("ContactName", contactName)
        putInt("fromScreen", ActionType.ArchiveSendAddress.value)
    }
}
