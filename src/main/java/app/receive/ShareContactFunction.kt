/*
 * Shares a long-clicked contact: it hides the keyboard and, when the fragment has contacts, sets
 * the fragment's isLoadingMore flag and opens a chooser with a plain-text message built from the
 * selected coin's full name and the contact's decrypted mobile number.
 */
package app.receive

import android.content.Intent
import app.R
import app.auth.CodingUtils
import ralrevik.application.data.managers.CoinManager

/**
 * Function that shares the contact at the long-clicked position
 * of the fragment's contact list
 */
class ShareContactFunction(private val receiver: ReceiveAddressFragment) : Function1<Int, Unit> {

    override fun invoke(position: Int) {

        val fragment = (receiver as ReceiveAddressFragment)

        CodingUtils.hideKeyboard(fragment.activity)

        // The fragment's list is checked here, but the contact is read from the adapter's list, so
        // both must be non-empty.
        if ((fragment.contacts?.size ?: 0) > 0) {

            fragment.isLoadingMore = true

            val contacts = fragment.adapter?.contacts

            if(!contacts.isNullOrEmpty()){
                // The position must lie within the adapter's list.
                val contact = contacts[position]
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val ph = contact.getDescryptedMobileNumber()
                val bitcoin = CoinManager.getInstance().selectedCoin.fullName

                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        fragment.getString(R.string.messageShareContact, bitcoin, ph))

                // The chooser's result comes back to the fragment with request code 121.
                fragment.startActivityForResult(
                        Intent.createChooser(shareIntent,
                                fragment.getString(R.string.action_about_share, bitcoin)),
                        121)
            }
        }

    }


}
