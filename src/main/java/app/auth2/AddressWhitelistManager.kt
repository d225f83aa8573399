package app.auth2

import dao.ContactDao
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.RoomDataBaseHelper
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.utils.CipherHelper

/**
 * Keeps the saved send/receive addresses (whitelist contacts) of the local contacts table in step
 * with the server's answers.
 */
object AddressWhitelistManager {

    /** The contacts table; the database opens on first use, as after a restart no sign-in has opened it. */
    @JvmStatic
    val contactDao: ContactDao?
        get() = RoomDataBaseHelper.getInstance(Ralrevik.getInstance()).getDao()

    /** Updates the stored row of the contact, or inserts it when there is none. */
    @JvmStatic
    fun saveContact(contact: ContactData) {
        val dao = contactDao ?: return
        if (dao.updateContact(contact) == 0) dao.insertContact(contact)
    }

    /**
     * Stores the server's list: it sends addresses and names in clear, while the table keeps them
     * encrypted (its readers decrypt them); a contact already stored under the guid is updated.
     */
    @JvmStatic
    fun saveContacts(contacts: List<ContactData>?) {
        val cipher = CipherHelper.getInstance()
        contacts?.forEach {
            it._Id = getContact(it.GUID, it.VirtualCurrencyCode)?._Id
            it.name = cipher.encrypt(it.name)
            it.mobileNumber = cipher.encrypt(it.mobileNumber) ?: ""
            it.E164Format = cipher.encrypt(it.E164Format) ?: ""
            saveContact(it)
        }
    }

    @JvmStatic
    fun updateContacts(contact: ContactData?) {
        contact?.let { saveContact(it) }
    }

    /** The stored contact with this server guid and currency code, if any. */
    @JvmStatic
    fun getContact(guid: String?, currencyCode: String): ContactData? =
        guid?.let { contactDao?.getContactByEmailAndType(it, currencyCode) }

    @JvmStatic
    fun getContactByPhone(phoneNumber: String, currencyCode: String): ContactData? =
        contactDao?.getContactByPhoneAndType(phoneNumber, currencyCode)
}
