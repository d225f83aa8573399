/*
 * Shows archived contacts in a RecyclerView, using a contact row layout for non-null entries and a
 * separate empty layout for null entries. getItemViewType and onCreateViewHolder must agree on the
 * pairing of 0 with ContactViewHolder and 1 with EmptyViewHolder. Binding fills only contact rows.
 * Each contact row shows the decrypted mobile number as its title and the decrypted name as its
 * subtitle, and loads the currently selected coin's icon through Glide.
 */
package app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArchiveListBinding
import com.bumptech.glide.Glide
import app.ui.holders.BindingViewHolder
import com.bumptech.glide.Priority
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.ui.activity.ArchiveListActivity

class ArchiveListAdapter(private val context: Context, private val archiveListActivity: ArchiveListActivity, contacts: ArrayList<ContactData?>?) : RecyclerView.Adapter<BindingViewHolder>() {
    private val contacts: List<ContactData?>? = contacts

    class EmptyViewHolder(v: View) : BindingViewHolder(v) {
    }

    class ContactViewHolder(v: View) : BindingViewHolder(v) {
    }

    /**
     * A null entry selects type 1, the empty layout, and a non-null entry selects type 0, the
     * contact layout. For example, the list [contact, null] gives the types [0, 1].
     */
    override fun getItemViewType(position: Int): Int {
        val contactData = contacts?.get(position)
        return if (contactData == null) {
            1
        } else 0
    }

    /**
     * A null list means zero rows, so no other method reads the list while it is null.
     */
    override fun getItemCount(): Int {
        return if (contacts == null) {
            0
        } else contacts.size
    }

    /**
     * EmptyViewHolder rows are left exactly as inflated; only contact rows get data.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is ContactViewHolder -> {
                val contactViewHolder = holder
                val contactBinding = contactViewHolder.binding as ArchiveListBinding
                contactBinding.activity = archiveListActivity
                contactBinding.executePendingBindings()
                val contactData = contacts!![position]
                val imageLoader = Glide.with(context)
                val coinManager = CoinManager.getInstance()
                // The icon comes from the globally selected coin, not from the contact, so every
                // contact row shows the same image.
                val coin = coinManager.selectedCoin
                val coinIcon = coin.iconV3Blue
                val req = imageLoader.load(coinIcon)
                req.placeholder(2131230969).priority(Priority.HIGH).into(contactBinding.icon)
                if (TextUtils.isEmpty(contactData?.getDecryptedName()) && "null".equals(contactData?.getDecryptedName(), ignoreCase = true)) {
                    var displayTitle = contactData?.getDecryptedName()
                    displayTitle = displayTitle?.substring(Math.max(0, displayTitle.length - 5))
                    contactBinding.subtitleText.text = displayTitle
                } else {
                    contactBinding.subtitleText.text = contactData?.getDecryptedName()
                }
                // The title holds the phone number, while the subtitle set above holds the name.
                contactBinding.titleText.text = contactData?.getDescryptedMobileNumber()
            }
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BindingViewHolder {
        val v: View
        var viewHolder: BindingViewHolder
        if (viewType == 0) {
            v = LayoutInflater.from(container.context).inflate(2131558966, container, false)
            viewHolder = ContactViewHolder(v)
        } else {
            v = LayoutInflater.from(container.context).inflate(2131558967, container, false)
            viewHolder = EmptyViewHolder(v)
        }
        return viewHolder
    }

    /**
     * Every position reports the same id, 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }
}
