package app.receive

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ProfileBinding
import com.bumptech.glide.Glide
import app.ui.holders.BindingViewHolder
import kotlin.math.max
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager

/**
 * An Adapter to show the list of contacts with recipient names
 * for an address and coin
 * This class knows how to render individual contacts
 *
 * @property receivedAddressFragment Refers to the [ReceiveAddressFragment]
 * @property context Refers to the current context
 * @property onLongClickListener Invoked with the position of a long-clicked contact
 * @property contacts An array list of [ContactData] that needs to be shown
 * @property showAddressType Show the type of address
 */
class ContactAdapter(val receivedAddressFragment: ReceiveAddressFragment,
                     val context: Context,
                     val onLongClickListener: ShareContactFunction,
                     val contacts: ArrayList<ContactData>?,
                     val showAddressType: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Icon of the selected coin
    val iconBlue = CoinManager.getInstance().selectedCoin.getIconV3Blue()

    // Get the count of available contacts
    override fun getItemCount(): Int {
        // A null contact list shows as an empty list.
        return contacts?.size ?: 0
    }
    
    override fun getItemId(position: Int): Long {
        return 0
    }

    // Binds the contact at the given position to its view
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Every holder comes from onCreateViewHolder, which only builds ContactViewHolder, so this
        // cast holds.
        val holder = viewHolder as BindingViewHolder
        val contact = contacts?.get(position)

        when (holder) {

            is ContactViewHolder -> {

                val binding = holder.binding as ProfileBinding

                binding.profile = receivedAddressFragment
                // Applies the binding now, so the row shows its values before it is drawn.
                binding.executePendingBindings()

                Glide.with(this.context)
                        .load(iconBlue)
                        .into(binding.badgeView)

                // Show a blank name when it is missing or the text "null"
                if(TextUtils.isEmpty(contact?.getDecryptedName()) || "null".equals(contact?.getDecryptedName(), ignoreCase = true)) {

                    // For an empty name or "null" this gives an empty string: "null" has length 4,
                    // max(0, 4) = 4, and substring(4) is "". A null name stays null.
                    val decodedIssuerName = contact?.getDecryptedName()
                    val descryptedIssuerNameLength = if (decodedIssuerName != null) decodedIssuerName.length else 0
                    val firstTwoCharactersRange = max(0, descryptedIssuerNameLength)
                    val onlyFirstTwoCharacter = contact?.getDecryptedName()?.substring(firstTwoCharactersRange)

                    binding.actionText.text = onlyFirstTwoCharacter
                } else {
                    binding.actionText.text = contact?.getDecryptedName()
                }

                // A null contact leaves this text null, shown as empty.
                binding.nameText.text = contact?.getDescryptedMobileNumber()

                // Show address Type if needed
                if (showAddressType) {

                    val avatarV = binding.avatarView
                    val addrTypeV = binding.detailText

                    // Deprecated addresses show the avatar instead of the type text. Both views
                    // are set on every bind because recycled rows keep the visibility from their
                    // last contact.
                    if (contact?.IsDeprecated == true) {
                        avatarV.visibility = View.VISIBLE
                        addrTypeV.visibility = View.GONE
                    } else {
                        addrTypeV.visibility = View.VISIBLE
                        avatarV.visibility = View.GONE
                    }

                    addrTypeV.text = contact?.AddressType
                } else {
                    // Both views are hidden here too, so a recycled row never shows them when the
                    // type is off.
                    binding.detailText.visibility = View.GONE
                    binding.avatarView.visibility = View.GONE
                }

            }

        }

    }

    /**
     * viewType is ignored because there is only one row layout. attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ContactViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.profile, parent, false))

    }

    /**
     * A view holder for the list of contacts
     */
    inner class ContactViewHolder(itemView: View) : BindingViewHolder(itemView) {

        /**
         * The listener is attached once per holder, not on every bind; the position is resolved
         * when the click happens.
         */
        init {
            itemView.setOnLongClickListener(ContactLongClickListener(this@ContactAdapter, this))
        }

    }

}
