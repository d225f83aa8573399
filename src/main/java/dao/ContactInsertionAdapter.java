package dao;

import B3.f_2;
import B3.o_2;

import G3.e_2;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Binds one ContactData to the 15 placeholders of the INSERT returned by b(). Each index is the
 * column's position in that list, so adding a column means adding it at the same position in both
 * places.
 */
public final class ContactInsertionAdapter extends f_2 {
    public ContactInsertionAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `contactData` (`_Id`,`isArchivedAddress`,`GUID`,`name`,`mobileNumber`,`Type`,`E164Format`,`VirtualCurrencyCode`,`isDefault`,`AddressWhiteListStatus`,`WalletId`,`AddressType`,`IsDeprecated`,`ExchangeName`,`BeneName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the contact's columns in the order of the INSERT statement
    public final void d(e_2 statement, Object entity) {
        // Any entity that is not a ContactData throws ClassCastException here, before anything is
        // bound.
        ContactData contactData = (ContactData) entity;
        if (contactData.get_Id() == null) {
            statement.y1(1);
        } else {
            statement.e1(1, contactData.get_Id());
        }
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true.
        final int archivedFlag = contactData.isArchivedAddress() ? 1 : 0;
        statement.e1(2, archivedFlag);
        if (contactData.getGUID() == null) {
            statement.y1(3);
        } else {
            statement.M0(3, contactData.getGUID());
        }
        if (contactData.getName() == null) {
            statement.y1(4);
        } else {
            statement.M0(4, contactData.getName());
        }
        if (contactData.getMobileNumber() == null) {
            statement.y1(5);
        } else {
            statement.M0(5, contactData.getMobileNumber());
        }
        statement.e1(6, contactData.getType());
        if (contactData.getE164Format() == null) {
            statement.y1(7);
        } else {
            statement.M0(7, contactData.getE164Format());
        }
        if (contactData.getVirtualCurrencyCode() == null) {
            statement.y1(8);
        } else {
            statement.M0(8, contactData.getVirtualCurrencyCode());
        }
        final int defaultFlag = contactData.isDefault() ? 1 : 0;
        statement.e1(9, defaultFlag);
        statement.e1(10, contactData.getAddressWhiteListStatus());
        statement.e1(11, contactData.getWalletId());
        if (contactData.getAddressType() == null) {
            statement.y1(12);
        } else {
            statement.M0(12, contactData.getAddressType());
        }
        // A null IsDeprecated is bound as NULL, not 0, so its third state is kept.
        final Integer deprecatedFlag;
        if (contactData.getIsDeprecated() == null) {
            deprecatedFlag = null;
        } else {
            deprecatedFlag = contactData.getIsDeprecated() ? 1 : 0;
        }
        if (deprecatedFlag == null) {
            statement.y1(13);
        } else {
            statement.e1(13, deprecatedFlag);
        }
        if (contactData.getExchangeName() == null) {
            statement.y1(14);
        } else {
            statement.M0(14, contactData.getExchangeName());
        }
        if (contactData.getBeneName() == null) {
            statement.y1(15);
        } else {
            statement.M0(15, contactData.getBeneName());
        }
    }
}
