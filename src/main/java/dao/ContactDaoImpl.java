package dao;

import B3.o_2;
import B3.q_2;
import B3.s_2;

import G3.e_2;

import android.database.Cursor;

import java.util.ArrayList;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Data access for the contactData table. The four write helpers are built once here against the
 * same database and reused by every call, so no method creates its own write statement.
 */
public final class ContactDaoImpl implements ContactDao {
  public final o_2 database;
  public final ContactInsertionAdapter insertAdapter;
  public final ContactUpdateAdapter updateAdapter;
  public final DeleteAllContactsStatement deleteAllStatement;
  public final DeleteByTypeStatement deleteByTypeStatement;
  public ContactDaoImpl(o_2 database) {
    this.database = database;
    this.insertAdapter = new ContactInsertionAdapter(database);
    this.updateAdapter = new ContactUpdateAdapter(database);
    this.deleteAllStatement = new DeleteAllContactsStatement(database);
    this.deleteByTypeStatement = new DeleteByTypeStatement(database);
  }
  
  /**
   * Returns the first row whose mobileNumber and VirtualCurrencyCode equal the arguments exactly,
   * or null when none does. There is no ORDER BY, so when several rows match, which one comes back
   * is not fixed.
   */
  @Override
  public final ContactData findContactByAddressAndType(String phoneNumber, String virtualCurrencyCode) {
    final String _sql = "SELECT * from contactData WHERE mobileNumber = ? AND VirtualCurrencyCode = ? LIMIT 1";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. "mobileNumber = NULL" is never true, so a null phone
    // number or currency code always returns null and never matches rows whose column is NULL.
    if (phoneNumber == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    // The try begins as soon as the cursor exists. Any later failure, including a column lookup or
    // a read, still reaches the finally block.
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ContactData _result;
      // moveToFirst is false only on an empty result, and that is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        // _Id is boxed so a NULL id stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        // Any non-zero value reads as true; for example, a stored 2 gives true. There is no null
        // check, so this flag never comes back as null.
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _result.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _result.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _result.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _result.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _result.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        // IsDeprecated has three states: NULL maps to null, 0 to false, and any other number to
        // true. The adapters bind null back as NULL, so the third state survives a write and a
        // read.
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _result.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _result.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _result.setBeneName(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Writes one contact with INSERT OR REPLACE. A row that collides on a unique or primary-key
   * column is deleted and replaced by this one, and no conflict error is raised.
   */
  @Override
  public final void insertContact(final ContactData contactData) {
    database.b();
    database.a();
    database.a();
    G3.a_2 _db = database.c.getWritableDatabase();
    database.d.c(_db);
    // Start the write transaction before running the statement
    if (_db.K1()) {
      _db.c0();
    } else {
      _db.beginTransaction();
    }
    // Everything after the opening branch sits inside this try, so database.i() runs even when
    // binding or executing throws.
    try {
      e_2 _stmt = insertAdapter.a();
      // The inner finally hands the statement back to the adapter before the outer finally runs.
      // This order holds on success and on failure.
      try {
        insertAdapter.d(_stmt, contactData);
        _stmt.F0();
      } finally {
        insertAdapter.c(_stmt);
      }
      // This is reached only when the insert did not throw. On failure, control goes straight to
      // database.i().
      database.c.getWritableDatabase().a0();
    } finally {
      database.i();
    }
  }
  /**
   * Filters on mobileNumber and VirtualCurrencyCode with exact equality, the same rows
   * findContactByAddressAndType returns. The extra spaces in the SQL text do not change the
   * result.
   */
  @Override
  public final ContactData getContactByNameAndType(String phoneNumber, String virtualCurrencyCode) {
    final String _sql = "SELECT * from   contactData WHERE mobileNumber = ? AND VirtualCurrencyCode = ? LIMIT 1";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    // As in the other lookups, a null argument binds NULL, which matches no row, so the method
    // returns null.
    if (phoneNumber == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ContactData _result;
      if (_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _result.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _result.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _result.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _result.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _result.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _result.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _result.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _result.setBeneName(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
  /**
   * Rewrites every column of the row whose _Id equals the contact's id. If get_Id() is null, the
   * WHERE clause compares against NULL and matches nothing.
   */
  @Override
  public final int updateContact(final ContactData contactData) {
    database.b();
    database.a();
    database.a();
    G3.a_2 _db = database.c.getWritableDatabase();
    database.d.c(_db);
    if (_db.K1()) {
      _db.c0();
    } else {
      _db.beginTransaction();
    }
    try {
      // Starts at 0 and adds E()'s result once. If E() throws, no value is returned, but both
      // finally blocks still run.
      int _total = 0;
      e_2 _stmt = updateAdapter.a();
      try {
        updateAdapter.d(_stmt, contactData);
        final int _tmp;
        _tmp = _stmt.E();
        _total += _tmp;
      } finally {
        updateAdapter.c(_stmt);
      }
      // This is reached only when the update did not throw.
      database.c.getWritableDatabase().a0();
      return _total;
    } finally {
      database.i();
    }
  }
  /**
   * Removes every row with the given type across all currency codes. A type that no row has
   * removes nothing.
   */
  @Override
  public final void deleteContact(final int type) {
    database.b();
    final s_2 _stmt = deleteByTypeStatement;
    // The shared statement is rebound on each call, so index 1 always holds this call's type and
    // not one left from an earlier call.
    final e_2 _argStmt = _stmt.a();
    _argStmt.e1(1, type);
    database.a();
    database.a();
    G3.a_2 _db = database.c.getWritableDatabase();
    database.d.c(_db);
    if (_db.K1()) {
      _db.c0();
    } else {
      _db.beginTransaction();
    }
    try {
      _argStmt.E();
      database.c.getWritableDatabase().a0();
    } finally {
      // database.i() runs before the statement is handed back through c(), on success and on
      // failure alike.
      database.i();
      _stmt.c(_argStmt);
    }
  }

  /**
   * Returns contacts of the given type and currency that are not archived (isArchivedAddress = 0)
   * and have both a non-empty name and a non-empty GUID. Rows with NULL or '' in either column are
   * left out. When nothing matches, the result is an empty list, never null.
   */
  @Override
  public final ArrayList getContactsByIdAndType(int type, String virtualCurrencyCode) {
    // "type" here matches the Type column because SQLite column names ignore case. ORDER BY name
    // uses the default binary collation, which is case-sensitive, so "Zoe" sorts before "adam".
    final String _sql = "SELECT * from  contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 0 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC ";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    // The int type is always bound as a value. Only the currency code can be NULL, and a null code
    // gives an empty list.
    _statement.e1(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      // The list is sized to the row count up front. The cursor starts before the first row, so
      // moveToNext visits each row exactly once.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactData _item;
        _item = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _item.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _item.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _item.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _item.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _item.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _item.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _item.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _item.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _item.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _item.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _item.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _item.setBeneName(_tmp_15);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Empties contactData with no filter. The statement has no placeholders, so nothing is bound.
   */
  @Override
  public final void deleteAll() {
    database.b();
    final s_2 _stmt = deleteAllStatement;
    final e_2 _argStmt = _stmt.a();
    database.a();
    database.a();
    G3.a_2 _db = database.c.getWritableDatabase();
    database.d.c(_db);
    if (_db.K1()) {
      _db.c0();
    } else {
      _db.beginTransaction();
    }
    try {
      _argStmt.E();
      database.c.getWritableDatabase().a0();
    } finally {
      // Same order as deleteContact: i() first, then the statement is handed back through c().
      database.i();
      _stmt.c(_argStmt);
    }
  }

  /**
   * Looks up a contact by GUID using LIKE rather than equality. '%' and '_' in the argument act as
   * wildcards, and SQLite's LIKE ignores case for ASCII letters, so "ab%" matches a GUID "ABC123".
   * Returns null when nothing matches or when guid is null.
   */
  @Override
  public final ContactData getContactByEmailAndType(String guid, String virtualCurrencyCode) {
    final String _sql = "SELECT * from contactData WHERE GUID LIKE ? AND VirtualCurrencyCode = ? LIMIT 1";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    if (guid == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, guid);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ContactData _result;
      if (_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _result.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _result.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _result.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _result.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _result.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _result.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _result.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _result.setBeneName(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Matches E164Format with LIKE, so the same wildcard and case rules apply. An argument without
   * '%' or '_' must match the whole stored value: "+1555" does not match "+15551234", but "+1555%"
   * does.
   */
  @Override
  public final ContactData getContactByPhoneAndType(String e164Format, String virtualCurrencyCode) {
    final String _sql = "SELECT * from contactData WHERE E164Format LIKE ? AND VirtualCurrencyCode = ? LIMIT 1";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    if (e164Format == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, e164Format);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ContactData _result;
      if (_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _result.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _result.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _result.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _result.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _result.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _result.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _result.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _result.setBeneName(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Same filter and order as getContactsByIdAndType, except that only archived rows
   * (isArchivedAddress = 1) are kept and unarchived rows never appear. Returns an empty list when
   * none match.
   */
  @Override
  public final ArrayList getAllContactsByIdAndType(int type, String virtualCurrencyCode) {
    final String _sql = "SELECT * from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 1 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC ";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    _statement.e1(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactData _item;
        _item = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _item.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _item.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _item.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _item.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _item.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _item.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _item.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _item.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _item.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _item.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _item.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _item.setBeneName(_tmp_15);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Runs no insert. It counts the rows getAllContactsByIdAndType would return for the same
   * arguments. COUNT(_Id) skips rows whose _Id is NULL, so such rows can appear in that list but
   * not in this count.
   */
  @Override
  public final long insertContactByIdAndType(int type, String virtualCurrencyCode) {
    final String _sql = "SELECT Count(_Id) from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 1 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    _statement.e1(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final long _result;
      // An aggregate COUNT always yields one row, so the 0L branch is only a fallback. When
      // nothing matches, getLong reads a count of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  /**
   * Returns one row of the given type and currency whose name is NULL or empty; these are the rows
   * the two list queries exclude. Archive state is not checked. With LIMIT 1 and no ORDER BY, the
   * row picked among several is not fixed.
   */
  @Override
  public final ContactData getContactByIdAndType(int type, String virtualCurrencyCode) {
    final String _sql = "SELECT * from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND (name IS NULL OR name IS '') LIMIT 1";
    final q_2 _statement = q_2.h(_sql);
    int _argIndex = 1;
    _statement.e1(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.y1(_argIndex);
    } else {
      _statement.M0(_argIndex, virtualCurrencyCode);
    }
    database.b();
    final Cursor _cursor = database.j(_statement);
    try {
      final int _cursorIndexOfId = D3.b_2.a(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = D3.b_2.a(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = D3.b_2.a(_cursor, "GUID");
      final int _cursorIndexOfName = D3.b_2.a(_cursor, "name");
      final int _cursorIndexOfMobileNumber = D3.b_2.a(_cursor, "mobileNumber");
      final int _cursorIndexOfType = D3.b_2.a(_cursor, "Type");
      final int _cursorIndexOfE164Format = D3.b_2.a(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = D3.b_2.a(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = D3.b_2.a(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = D3.b_2.a(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = D3.b_2.a(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = D3.b_2.a(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = D3.b_2.a(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = D3.b_2.a(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = D3.b_2.a(_cursor, "BeneName");
      final ContactData _result;
      if (_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArchivedAddress) != 0;
        _result.setArchivedAddress(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGUID);
        }
        _result.setGUID(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _result.setMobileNumber(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfE164Format)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfE164Format);
        }
        _result.setE164Format(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVirtualCurrencyCode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVirtualCurrencyCode);
        }
        _result.setVirtualCurrencyCode(_tmp_7);
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.setDefault(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAddressWhiteListStatus);
        _result.setAddressWhiteListStatus(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWalletId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_11);
        final Boolean _tmp_12;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeprecated)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeprecated);
        }
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 != 0;
        }
        _result.setIsDeprecated(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfExchangeName);
        }
        _result.setExchangeName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfBeneName)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfBeneName);
        }
        _result.setBeneName(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
}
