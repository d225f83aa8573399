package app.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transaction.TransactionAdapter
import app.ui.base.BaseFragment

/**
 * The send screen for one saved contact. Its arguments are the contact bundle built by
 * SendAddressFragment.buildContactBundle; mainListAdapter lists the past transactions, a page at a
 * time.
 */
class SendFragment : BaseFragment() {

    val mainListAdapter = TransactionAdapter()

    /** The contact's GUID, null without arguments. */
    val guid: String?
        get() = arguments?.getString("GUID")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = mainListAdapter
        }

    /** The contact's details handed on to WhiteListStatusActivity; needs the arguments set. */
    fun whiteListStatusExtras(): Bundle = Bundle(requireArguments())

    companion object {
        const val TAG = "SendFragment"
    }
}
