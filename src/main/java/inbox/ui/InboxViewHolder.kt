/*
 * Base holder that the adapter casts to before handing binding to the delegate.
 */
package inbox.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view)
