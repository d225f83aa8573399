package app.auth2

import dao.ContactDao
import ralrevik.application.data.local.database.RoomDataBaseHelper
import ralrevik.application.data.local.database.model.ContactData

/**
 * Keeps the saved send/receive addresses (whitelist contacts) of the local contacts table in step
 * with the server's answers.
 */
object AddressWhitelistManager {

    /** The contacts table, or null while the database is not open. */
    @JvmStatic
    val contactDao: ContactDao?
        get() = RoomDataBaseHelper.instance?.getDao()

    /** Updates the stored row of the contact, or inserts it when there is none. */
    @JvmStatic
    fun saveContact(contact: ContactData) {
        val dao = contactDao ?: return
        if (dao.updateContact(contact) == 0) dao.insertContact(contact)
    }

    @JvmStatic
    fun saveContacts(contacts: List<ContactData>?) {
        contacts?.forEach { saveContact(it) }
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
