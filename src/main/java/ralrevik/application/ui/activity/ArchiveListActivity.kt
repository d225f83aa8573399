/*
 * Shows the contacts stored for the selected coin's currency symbol in a list and lets the user
 * open a contact's details or unarchive it. loadContacts builds the backing list with a leading
 * null entry and a fresh adapter. onItemClick records the tapped row in selectedPosition and shows
 * a confirmation dialog. onActivityResult later uses that position to clear the contact's archived
 * flag, save it, reload the list and post an event on the default EventBus. The screen finishes
 * itself whenever the query returns no contacts.
 */
package ralrevik.application.ui.activity

import app.ui.adapter.ArchiveListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.ui.callbacks2.UnarchiveCallback
import app.databinding.RecyclerListBinding
import app.ui.SpacingItemDecoration
import app.ui.dialog2.SimpleMessageDialog
import listeners.ButtonClickListener
import org.greenrobot.eventbus.EventBus
import app.auth2.AddressWhitelistManager
import ralrevik.application.R
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.history.DetailHistoryActivity
import ralrevik.application.utils.Utils

class ArchiveListActivity : BaseActivity(), ButtonClickListener {
    private var binding: RecyclerListBinding? = null
    /**
     * Backing list handed to the adapter; index 0 holds null and the contacts follow, so adapter
     * positions index straight into it.
     */
    private var contacts: ArrayList<ContactData?>? = null
    /**
     * Row picked by the last unarchive tap, read again in onActivityResult; -1 means no row has
     * been picked.
     */
    private var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_list)

        binding?.toolbar?.apply {
            titleText.text = getString(R.string.archived_addresses)
            rowFour.visibility = View.VISIBLE
            rowFive.visibility = View.GONE
            viewModel = this@ArchiveListActivity
        }
    }

    /**
     * Loading waits until onCreate has set up the binding, so the recycler view exists when
     * loadContacts fills it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        loadContacts()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 458 is handled; any message extra is shown
        // first, then the stored row is unarchived.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                458 -> {

                    val result = data?.hasExtra("message") ?: false

                    if (result) {
                        Utils.showErrorSnackbar(this, data?.extras?.getString("message"))
                    }

                    var contact: ContactData? = null
                    if (selectedPosition != -1)
                        contact = contacts?.get(selectedPosition)

                    contact?.let {
                        it.isArchivedAddress = false
                        // The update returns a row count; with no DAO it counts as 0, so the list
                        // is not reloaded and no event is sent.
                        val count = AddressWhitelistManager.contactDao?.updateContact(it) ?: 0
                        if (count > 0) {
                            loadContacts()
                            EventBus.getDefault()
                                    .post(
                                            MessageEvent(
                                                    ApiEventType.SendAddressListUdate.value
                                            )
                                    )
                        }
                    }
                }

            }
        }
    }

    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            R.id.back -> onBackPressed()
        }
    }

    private fun loadContacts() {
        // A new list is built on each call, so reloading after an unarchive replaces the old
        // contents instead of appending to them.
        contacts = arrayListOf()
        val contactList: List<ContactData>? = AddressWhitelistManager.contactDao?.getAllContactsByIdAndType(ContactData.ContactType.BitcoinSent.value, CoinManager.getInstance().getSelectedCoin().currencySymbol)

        // With results, a null slot goes first, e.g. 3 contacts give a list of 4 where index 1 is
        // the first contact; with none, the screen finishes.
        if ((contactList?.size ?: 0) > 0) {
            contacts?.add(null)
            contacts?.addAll(contactList ?: arrayListOf())
        } else {
            finish()
        }

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            // loadContacts runs again after every successful unarchive, so the spacing decoration
            // is added only the first time to keep gaps from stacking.
            if (itemDecorationCount == 0)
                addItemDecoration(SpacingItemDecoration(Utils.dpToPixels(this@ArchiveListActivity.resources.displayMetrics, 16), 1))
            layoutManager = LinearLayoutManager(this@ArchiveListActivity)
            val listAdapter = ArchiveListAdapter(this@ArchiveListActivity, this@ArchiveListActivity, contacts)
            adapter = listAdapter
        }
    }

    fun onItemClick(view: View) {
        when (view.id) {
            R.id.detail_info_arrow -> {
                // A tap on the arrow resolves to an adapter position; the null at index 0 is
                // skipped by the safe call, so only real contacts open the detail screen.
                val position = binding?.recyclerView?.getChildAdapterPosition(view) ?: -1
                if (position != -1) {
                    contacts?.get(position)?.let {
                        startActivity(Intent(this, DetailHistoryActivity::class.java).apply {
                            val bundle = buildDetailArguments(it)
                            putExtras(bundle)
                        })

                    }
                }
            }
            R.id.unarchiveAddress -> {
                // The button sits inside its row, so the parent view is the one the recycler can
                // map to a position; tapping row 3 stores 3 and passes contacts[3] to the dialog
                // callback.
                val m = view.parent as View
                val insPos = binding?.recyclerView?.getChildAdapterPosition(m) ?: -1
                if (insPos != -1) {
                    selectedPosition = insPos
                    val contact =
                        if (selectedPosition == -1) null else contacts?.get(selectedPosition)

                    val dialog = SimpleMessageDialog(this).apply {
                        setTitleText(R.string.unarchive_address)
                        setMessageText(R.string.unarchive_warning)
                        setSecondaryText(R.string.unarchive_address)
                        setPrimaryText(R.string.cancel)
                        listener = UnarchiveCallback(insPos, contact, this@ArchiveListActivity)
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Packs the contact's decrypted number and name, its type, GUID and whitelist status into the
     * extras passed to DetailHistoryActivity, with isBitcoinSendScreen set to true.
     */
    fun buildDetailArguments(data: ContactData): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "ContactNumber", data.getDescryptedMobileNumber()
        )
        bundle.putString(
            "ContactName", data.getDecryptedName()
        )
        bundle.putInt(
            "ContactType", data.Type
        )

        bundle.putString(
            "GUID", data.GUID
        )
        bundle.putInt(
            "addressWhiteListStatus", data.AddressWhiteListStatus
        )
        bundle.putBoolean("isBitcoinSendScreen", true)

        return bundle
    }
}
