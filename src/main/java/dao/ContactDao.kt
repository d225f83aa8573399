/*
 * Declares data access for contact records, looked up by numeric id or by address, email, phone or
 * holder name, each combined with a type string.
 */
package dao

import ralrevik.application.data.local.database.model.ContactData

interface ContactDao {

    fun getContactsByIdAndType(id: Int, type: String): ArrayList<ContactData>?

    fun getAllContactsByIdAndType(id: Int, type: String): ArrayList<ContactData>?

    fun insertContact(contactData: ContactData)

    fun updateContact(contactData: ContactData) : Int

    fun getContactByIdAndType(id: Int, type: String): ContactData

    /**
     * Of the single-contact lookups, only this one is declared nullable, so callers must handle a
     * missing match here.
     */
    fun findContactByAddressAndType(address: String?, type: String): ContactData?

    fun getContactByEmailAndType(email: String, type: String): ContactData

    fun getContactByPhoneAndType(phoneNumber: String, type: String): ContactData

    fun getContactByNameAndType(holderName: String, type: String): ContactData

    fun insertContactByIdAndType(id: Int ,type: String): Long

    fun deleteContact(id: Int)

    fun deleteAll()

}
