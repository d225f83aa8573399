/*
 * Supplies the UPDATE OR REPLACE for contactData and binds one ContactData into it.
 * ContactDaoImpl.updateContact acquires, binds, executes and releases the statement inside a
 * transaction and returns how many rows changed. The target row is chosen by the entity's own _Id,
 * and the same value is written back into _Id, so the key never changes through this statement.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Binds one ContactData to the 16 placeholders of the UPDATE returned by createQuery(). The first 15 set
 * every column in the same order as the insert, and the 16th is the id used in WHERE.
 */
public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContactData> {
    public ContactUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, if the new values clash with a unique constraint held by another row,
        // that other row is deleted so the update can proceed.
        return "UPDATE OR REPLACE `contactData` SET `_Id` = ?,`isArchivedAddress` = ?,`GUID` = ?,`name` = ?,`mobileNumber` = ?,`Type` = ?,`E164Format` = ?,`VirtualCurrencyCode` = ?,`isDefault` = ?,`AddressWhiteListStatus` = ?,`WalletId` = ?,`AddressType` = ?,`IsDeprecated` = ?,`ExchangeName` = ?,`BeneName` = ? WHERE `_Id` = ?";
    }

    // Binds the contact's columns, then its id for the WHERE clause
    public final void bind(SupportSQLiteStatement statement, ContactData entity) {
        // A non-ContactData entity given through the generic bind(statement, Object) throws
        // ClassCastException in the compiler's bridge method, before anything is bound.
        ContactData contactData = entity;
        // Placeholders 1 to 15 are bound exactly as in ContactInsertionAdapter, each nullable
        // field getting NULL rather than being left unset.
        if (contactData.get_Id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, contactData.get_Id());
        }
        // true becomes 1 and false becomes 0. isDefault at index 9 is handled the same way.
        final int archivedFlag = contactData.isArchivedAddress() ? 1 : 0;
        statement.bindLong(2, archivedFlag);
        if (contactData.getGUID() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contactData.getGUID());
        }
        if (contactData.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contactData.getName());
        }
        if (contactData.getMobileNumber() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, contactData.getMobileNumber());
        }
        // Primitive fields such as Type, AddressWhiteListStatus and WalletId need no null
        // handling.
        statement.bindLong(6, contactData.getType());
        if (contactData.getE164Format() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, contactData.getE164Format());
        }
        if (contactData.getVirtualCurrencyCode() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, contactData.getVirtualCurrencyCode());
        }
        final int defaultFlag = contactData.isDefault() ? 1 : 0;
        statement.bindLong(9, defaultFlag);
        statement.bindLong(10, contactData.getAddressWhiteListStatus());
        statement.bindLong(11, contactData.getWalletId());
        if (contactData.getAddressType() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, contactData.getAddressType());
        }
        // A null IsDeprecated binds NULL; otherwise it binds 1 for true or 0 for false.
        final Integer deprecatedFlag;
        if (contactData.getIsDeprecated() == null) {
            deprecatedFlag = null;
        } else {
            deprecatedFlag = contactData.getIsDeprecated() ? 1 : 0;
        }
        if (deprecatedFlag == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, deprecatedFlag);
        }
        if (contactData.getExchangeName() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, contactData.getExchangeName());
        }
        if (contactData.getBeneName() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, contactData.getBeneName());
        }
        // Placeholder 16 repeats _Id for the WHERE clause. When _Id is null, WHERE _Id = NULL is
        // never true, so no row is updated and updateContact returns 0.
        if (contactData.get_Id() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, contactData.get_Id());
        }
    }
}
