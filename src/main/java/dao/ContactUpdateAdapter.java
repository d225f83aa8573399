package dao;

import B3.f_2;
import B3.o_2;

import G3.e_2;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Binds one ContactData to the 16 placeholders of the UPDATE returned by b(). The first 15 set
 * every column in the same order as the insert, and the 16th is the id used in WHERE.
 */
public final class ContactUpdateAdapter extends f_2 {
    public ContactUpdateAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With OR REPLACE, if the new values collide with another row on a unique constraint, that
        // other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `contactData` SET `_Id` = ?,`isArchivedAddress` = ?,`GUID` = ?,`name` = ?,`mobileNumber` = ?,`Type` = ?,`E164Format` = ?,`VirtualCurrencyCode` = ?,`isDefault` = ?,`AddressWhiteListStatus` = ?,`WalletId` = ?,`AddressType` = ?,`IsDeprecated` = ?,`ExchangeName` = ?,`BeneName` = ? WHERE `_Id` = ?";
    }

    // Binds the contact's columns, then its id for the WHERE clause
    public final void d(e_2 statement, Object entity) {
        // Any entity that is not a ContactData throws ClassCastException here, before anything is
        // bound.
        ContactData contactData = (ContactData) entity;
        if (contactData.get_Id() == null) {
            statement.y1(1);
        } else {
            statement.e1(1, contactData.get_Id());
        }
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
        // The id is bound twice from the same getter, at 1 and 16, so SET leaves _Id unchanged. A
        // null id binds NULL in WHERE and matches no row.
        if (contactData.get_Id() == null) {
            statement.y1(16);
        } else {
            statement.e1(16, contactData.get_Id());
        }
    }
}
