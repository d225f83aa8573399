// Stand-in for the marketing SDK's cards list UI (not served): the list's adapter and view holder
// that a custom card adapter works with.
package cardlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The list's adapter; the cards themselves come from the marketing service, absent here. */
abstract class CardListAdapter : RecyclerView.Adapter<CardViewHolder>()
