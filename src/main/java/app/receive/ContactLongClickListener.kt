package app.receive

import android.view.View

/**
 * Long Click Listener for the contact
 * @param adapter The adapter that holds the contacts
 * @param holder The holder that holds the contact at a particular index
 */
class ContactLongClickListener(val adapter: ContactAdapter,
                               val holder: ContactAdapter.ContactViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // adapterPosition is read at click time, so it follows moves in the list; returning true
        // consumes the event, so no plain click follows.
        adapter.onLongClickListener.invoke(holder.adapterPosition)
        return true
    }
}
