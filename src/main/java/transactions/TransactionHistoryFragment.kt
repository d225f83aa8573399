package transactions

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transaction.TransactionHistoryAdapter
import future.network.SwitchFunction

/**
 * Paged transaction list with a page-load spinner and an empty state; SwitchFunction case 16
 * follows the adapter's load states. Written from that one caller only (guess): the views are
 * built in code, as no layout for this screen is in the tree.
 */
class TransactionHistoryFragment : Fragment() {
    lateinit var binding: Binding
    val mainListAdapter = TransactionHistoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(requireContext())
        binding.transactionList.layoutManager = LinearLayoutManager(requireContext())
        binding.transactionList.adapter = mainListAdapter
        mainListAdapter.addLoadStateListener { SwitchFunction(this, 16).invoke(it) }
        return binding.root
    }

    /** The empty state sits under the list, so it shows once the list is hidden. */
    class Binding(context: Context) {
        val root = FrameLayout(context)
        val emptyState = EmptyStateView(context)
        val transactionList = RecyclerView(context)
        val progressBar = ProgressBar(context).apply { visibility = View.GONE }

        init {
            root.addView(emptyState)
            root.addView(transactionList)
            root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** Image, title and description stacked in the centre. */
    class EmptyStateView(context: Context) : LinearLayout(context) {
        private val image = ImageView(context)
        private val title = TextView(context)
        private val description = TextView(context)

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(image)
            addView(title)
            addView(description)
        }

        fun setImage(resId: Int) = image.setImageResource(resId)
        fun setTitle(text: String) { title.text = text }
        fun setDescription(text: String) { description.text = text }
    }
}
