/*
 * Binds one basic inbox row: it keeps the inflated view and its title, message and date text
 * views, looked up once here so that a missing id fails at construction.
 */
package inbox.ui3

import android.view.View
import android.widget.TextView
import inbox.ui.InboxViewHolder

class BasicViewHolder(
    val view: View,
) : InboxViewHolder(view) {
    val tag = "InboxUi_3.0.1_BasicViewHolder"

    val messageView: TextView
    val dateView: TextView
    val titleView: TextView

    init {
        messageView = view.findViewById<TextView>(R.id.moeMessage)!!
        dateView = view.findViewById<TextView>(R.id.moeDate)!!
        titleView = view.findViewById<TextView>(R.id.moeTitle)!!
    }
}
