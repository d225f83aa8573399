package app.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.SwitchDelegate
import app.ui.adapter.ResultCallback

/**
 * The send screen for one saved contact. Its arguments are the contact bundle built by
 * SendAddressFragment.buildContactBundle (or ArchiveListActivity's detail arguments); the inherited
 * list (TransactionDetailFragment) pages the contact's past transactions by its GUID.
 */
class SendFragment : TransactionDetailFragment() {

    /** The screen's views; set in onCreateView. */
    lateinit var binding: Views

    /**
     * contentLayout lists the transactions and actionLayout holds the send actions; while sending
     * is not allowed both are hidden and warningComposeView is shown instead.
     */
    class Views(val root: LinearLayout, val warningComposeView: ComposeView, val contentLayout: RecyclerView, val actionLayout: LinearLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = super.onCreateView(inflater, container, savedInstanceState) as RecyclerView
        binding = Views(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
            ComposeView(context).apply { visibility = View.GONE }, list, LinearLayout(context))
        binding.root.addView(binding.warningComposeView)
        binding.root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        binding.root.addView(binding.actionLayout)
        // A tapped transaction opens its dialog (SwitchDelegate's onTransactionClick, whose target is this screen).
        mainListAdapter.clickListener = ResultCallback { SwitchDelegate(this, 0).onTransactionClick(it) }
        return binding.root
    }

    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    /** The contact's details handed on to WhiteListStatusActivity; needs the arguments set. */
    fun whiteListStatusExtras(): Bundle = Bundle(requireArguments())

    companion object {
        const val TAG = "SendFragment"
    }
}
