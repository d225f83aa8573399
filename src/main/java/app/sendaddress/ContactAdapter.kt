package app.sendaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ralrevik.application.data.local.database.model.ContactData

/**
 * Send-side list of saved recipient addresses for the selected coin: name over address.
 * contacts is the fragment's own list, so refills only need notifyDataSetChanged.
 */
class ContactAdapter(val fragment: SendAddressFragment, val context: Context, var contacts: ArrayList<ContactData?>?) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    var expressMode = false

    override fun getItemCount(): Int = contacts?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts?.get(position)
        holder.title.text = contact?.getDecryptedName()
        holder.subtitle.text = contact?.getDescryptedMobileNumber()
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<View>(android.R.id.text1) as TextView
        val subtitle = itemView.findViewById<View>(android.R.id.text2) as TextView
    }
}
