/*
 * Supplies the INSERT OR REPLACE for contactData and fills its placeholders from one ContactData.
 * ContactDaoImpl.insertContact acquires the statement from this adapter, calls bind, executes it
 * and releases it inside a transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Binds one ContactData to the 15 placeholders of the INSERT returned by createQuery(). Each index is the
 * column's position in that list, so adding a column means adding it at the same position in both
 * places.
 */
public final class ContactInsertionAdapter extends EntityInsertionAdapter<ContactData> {
    public ContactInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Because of OR REPLACE, an insert that collides with an existing row on a key or unique
     * constraint deletes that row and writes this one, so insertContact behaves as an upsert.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `contactData` (`_Id`,`isArchivedAddress`,`GUID`,`name`,`mobileNumber`,`Type`,`E164Format`,`VirtualCurrencyCode`,`isDefault`,`AddressWhiteListStatus`,`WalletId`,`AddressType`,`IsDeprecated`,`ExchangeName`,`BeneName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the contact's columns in the order of the INSERT statement
    public final void bind(SupportSQLiteStatement statement, ContactData entity) {
        // A non-ContactData entity given through the generic bind(statement, Object) throws
        // ClassCastException in the compiler's bridge method, before anything is bound.
        ContactData contactData = entity;
        // Each nullable field binds SQL NULL when it is null instead of skipping its index, so
        // every one of the 15 placeholders is set explicitly on each call.
        if (contactData.get_Id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, contactData.get_Id());
        }
        // Booleans are stored as 1 or 0. ContactDaoImpl reads any non-zero value back as true.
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
        // Type, AddressWhiteListStatus and WalletId come from primitive getters, so they are bound
        // as numbers with no null check.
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
        // IsDeprecated keeps three states: null binds NULL, true binds 1 and false binds 0,
        // matching how ContactDaoImpl reads it back as a nullable Boolean.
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
    }
}
