/*
 * Reads and writes rows of the contactData table through Room. Five lookups return one ContactData
 * or null, two return name-sorted lists of named contacts (one for archived rows, one for
 * non-archived rows), one counts rows, and insert, update and two deletes change data. Each read
 * takes a pooled RoomSQLiteQuery, binds its two arguments, copies every column of each cursor row
 * into a new ContactData, then closes the cursor and releases the query in a finally block. Writes
 * use the four helper objects built once in the constructor, each inside a transaction that
 * commits only if the statement did not throw.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;

import ralrevik.application.data.local.database.model.ContactData;

/**
 * Holds no mutable state of its own beyond the shared helper objects, so one instance can serve
 * every caller of the same database.
 */
public final class ContactDaoImpl implements ContactDao {
  /**
   * Every query, transaction and helper statement in this class runs against this one database.
   */
  public final RoomDatabase database;
  /**
   * Supplies and binds the INSERT OR REPLACE statement that insertContact runs.
   */
  public final ContactInsertionAdapter insertAdapter;
  /**
   * Supplies and binds the UPDATE OR REPLACE statement, keyed on _Id, that updateContact runs.
   */
  public final ContactUpdateAdapter updateAdapter;
  /**
   * Unfiltered DELETE used by deleteAll.
   */
  public final DeleteAllContactsStatement deleteAllStatement;
  /**
   * DELETE filtered on type, used by deleteContact.
   */
  public final DeleteByTypeStatement deleteByTypeStatement;
  /**
   * Builds each helper once against the given database, so later calls reuse the same statement
   * holders instead of creating new ones per call.
   */
  public ContactDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ContactInsertionAdapter(database);
    this.updateAdapter = new ContactUpdateAdapter(database);
    this.deleteAllStatement = new DeleteAllContactsStatement(database);
    this.deleteByTypeStatement = new DeleteByTypeStatement(database);
  }
  
  /**
   * Returns the first contact whose mobileNumber and VirtualCurrencyCode both equal the arguments
   * exactly, or null when no row matches.
   */
  @Override
  public final ContactData findContactByAddressAndType(String phoneNumber, String virtualCurrencyCode) {
    // The query has LIMIT 1 and no ORDER BY, so if several rows share the number and code, it does
    // not fix which of them comes back.
    final String _sql = "SELECT * from contactData WHERE mobileNumber = ? AND VirtualCurrencyCode = ? LIMIT 1";
    // Takes a query sized for two arguments from Room's pool. It must be given back with release()
    // in the finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and mobileNumber = NULL is never true. So a null
    // phoneNumber, or likewise a null currency code, finds no row and the method returns null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    // Room's guard against a blocking call made from a suspending transaction's context. It throws
    // before any cursor is opened.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is looked up by name once, before any row is read. If a column is
      // missing from the result, getColumnIndexOrThrow throws, and the finally block still closes
      // the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      // Declared final and assigned on both branches below, so there is no path that leaves the
      // result unset.
      final ContactData _result;
      // moveToFirst is false on an empty cursor. That is what makes the method return null rather
      // than an empty ContactData.
      if(_cursor.moveToFirst()) {
        _result = new ContactData();
        final Integer _tmp;
        // Nullable columns are tested with isNull first, so SQL NULL becomes a Java null instead
        // of a default value. _Id is read as an int and boxed into the Integer setter.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_Id(_tmp);
        final boolean _tmp_1;
        // Integer flags become true for any non-zero value: 1 or 2 both give true, and only 0
        // gives false. This column gets no isNull check.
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
        // Type, AddressWhiteListStatus and WalletId feed primitive setters, so they are read with
        // getInt and no isNull check.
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
        // IsDeprecated keeps three states: NULL stays null, 0 becomes false, and any other value
        // becomes true. For example, a stored 1 gives Boolean.TRUE.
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
      // Returned before the finally block runs, but the cursor is closed and the query released
      // before the caller receives the value.
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw. Closing the cursor first and then releasing the
      // query returns it to Room's pool for reuse by another call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes one contact with the adapter's INSERT OR REPLACE, so a row that collides on a key or
   * unique constraint is replaced rather than raising an error. The row id returned by
   * executeInsert is discarded.
   */
  @Override
  public final void insertContact(final ContactData contactData) {
    database.assertNotSuspendingTransaction();
    // Start the write transaction before running the statement
    database.beginTransaction();
    try {
      // The adapter's statement is acquired inside the transaction, and the inner finally releases
      // it even if binding or executing throws.
      SupportSQLiteStatement _stmt = insertAdapter.acquire();
      try {
        insertAdapter.bind(_stmt, contactData);
        _stmt.executeInsert();
      } finally {
        insertAdapter.release(_stmt);
      }
      // Reached only when the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path: it commits when marked successful and rolls back
      // otherwise.
      database.endTransaction();
    }
  }
  /**
   * Runs the same filter as findContactByAddressAndType: an exact match of the first argument
   * against mobileNumber and the second against VirtualCurrencyCode, giving the first row or null.
   * Nothing here compares the name column.
   */
  @Override
  public final ContactData getContactByNameAndType(String phoneNumber, String virtualCurrencyCode) {
    // The extra spaces change nothing; this query is equivalent to the one in
    // findContactByAddressAndType.
    final String _sql = "SELECT * from   contactData WHERE mobileNumber = ? AND VirtualCurrencyCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    // Checked after binding but before the query runs, as in every read method here.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      // Column lookup and row mapping follow the same rules as findContactByAddressAndType.
      // Nullable text and _Id go through isNull, integer flags become non-zero tests, and
      // IsDeprecated becomes a nullable Boolean.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      final ContactData _result;
      // Only the first row is mapped; an empty result leaves _result null.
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
        // A NULL IsDeprecated reaches the setter as null, not false, so callers must handle three
        // values.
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
      // Same cleanup order as the other reads: close the cursor, then return the query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Rewrites every column of the row whose _Id equals contactData's _Id and returns how many rows
   * the UPDATE changed. For example, it gives 1 when one row has that _Id and 0 when none does.
   */
  @Override
  public final int updateContact(final ContactData contactData) {
    database.assertNotSuspendingTransaction();
    // The update runs in its own transaction, so a throw from bind or execute leaves the table
    // unchanged.
    database.beginTransaction();
    try {
      // _total adds up the counts of each executed statement. Only one statement runs here, so it
      // equals that statement's count.
      int _total = 0;
      // Acquired from the adapter and released in the inner finally on every path, before the
      // transaction is ended.
      SupportSQLiteStatement _stmt = updateAdapter.acquire();
      try {
        updateAdapter.bind(_stmt, contactData);
        final int _tmp;
        // executeUpdateDelete returns the number of rows the UPDATE changed.
        _tmp = _stmt.executeUpdateDelete();
        _total += _tmp;
      } finally {
        updateAdapter.release(_stmt);
      }
      // Marked successful only after the update returned normally; otherwise endTransaction rolls
      // it back.
      database.setTransactionSuccessful();
      // The count is computed before endTransaction runs in the finally block, and the commit
      // still completes before the caller sees the value.
      return _total;
    } finally {
      database.endTransaction();
    }
  }
  /**
   * Deletes every contact whose type equals the argument, across all currency codes and both
   * archived states. The number of deleted rows is not returned.
   */
  @Override
  public final void deleteContact(final int type) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and released only
    // after the transaction ends.
    final SharedSQLiteStatement _stmt = deleteByTypeStatement;
    final SupportSQLiteStatement _argStmt = _stmt.acquire();
    // The int type is bound as a long into the DELETE's single placeholder; for example, 3 binds
    // 3L.
    _argStmt.bindLong(1, type);
    database.beginTransaction();
    try {
      // The deleted-row count returned here is ignored.
      _argStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement is handed back only after the delete
      // has been committed or rolled back.
      database.endTransaction();
      _stmt.release(_argStmt);
    }
  }

  /**
   * Lists contacts of the given type and currency that are not archived (isArchivedAddress = 0)
   * and have both a non-empty name and a non-empty GUID, sorted by name ascending. It returns an
   * empty list, not null, when nothing matches.
   */
  @Override
  public final ArrayList getContactsByIdAndType(int type, String virtualCurrencyCode) {
    // Rows with a null or empty name or GUID are removed in SQL, so every returned item carries
    // both. Rows whose isArchivedAddress is anything but 0 are excluded as well.
    final String _sql = "SELECT * from  contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 0 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type is a primitive and always binds a number. Only virtualCurrencyCode can bind NULL, and a
    // NULL code matches no row, giving an empty list.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      // The list is pre-sized to the cursor's row count. It is a raw ArrayList whose elements are
      // all ContactData.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      // A fresh cursor sits before the first row, so this loop visits each row once in ORDER BY
      // order. For an empty result it never runs.
      while(_cursor.moveToNext()) {
        final ContactData _item;
        // A new ContactData is built for every row, so no two list items share an object.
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
        // Same three-state mapping for IsDeprecated as in the single-row reads.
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
        // Items are appended in cursor order, so the list stays sorted by name.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed after the last row is copied, so the returned list stays usable once
      // the cursor is gone.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every row from contactData in one transaction; the deleted count is ignored.
   */
  @Override
  public final void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SharedSQLiteStatement _stmt = deleteAllStatement;
    // There is nothing to bind. As in deleteContact, the shared statement is acquired before the
    // transaction and released after it ends.
    final SupportSQLiteStatement _argStmt = _stmt.acquire();
    database.beginTransaction();
    try {
      _argStmt.executeUpdateDelete();
      // Without this call the delete would be rolled back when endTransaction runs.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      _stmt.release(_argStmt);
    }
  }

  /**
   * Returns the first contact whose GUID matches the guid argument as a LIKE pattern and whose
   * VirtualCurrencyCode equals the code exactly, or null when none does.
   */
  @Override
  public final ContactData getContactByEmailAndType(String guid, String virtualCurrencyCode) {
    // Because this is LIKE, % and _ in guid act as wildcards, and SQLite's default LIKE ignores
    // case for ASCII letters. For example, 'ab%' matches a GUID of 'ABC1'. The currency test stays
    // an exact =.
    final String _sql = "SELECT * from contactData WHERE GUID LIKE ? AND VirtualCurrencyCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null guid binds NULL, and GUID LIKE NULL is never true, so the method returns null.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      final ContactData _result;
      // An empty cursor yields null. Otherwise only the first matching row is copied, with the
      // same column rules as the other single-row reads.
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
        // IsDeprecated reaches the setter as null, false or true depending on whether the column
        // is NULL, 0 or any other value.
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
      _statement.release();
    }
  }

  /**
   * Same shape as getContactByEmailAndType, but matches e164Format against the E164Format column
   * with LIKE. A null argument binds NULL, matches nothing and yields null.
   */
  @Override
  public final ContactData getContactByPhoneAndType(String e164Format, String virtualCurrencyCode) {
    // A value with no % or _ matches only an equal E164Format; for example, '+4412' matches
    // '+4412' and nothing longer. A '+' has no special meaning in LIKE.
    final String _sql = "SELECT * from contactData WHERE E164Format LIKE ? AND VirtualCurrencyCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (e164Format == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, e164Format);
    }
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      final ContactData _result;
      // No row means a null return; otherwise the first row is copied field by field.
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
      // A non-null return always has every column copied, including the nullable ones as null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and mapping as getContactsByIdAndType, except it keeps only archived rows
   * (isArchivedAddress = 1). Results are named, carry a GUID, are sorted by name, and form an
   * empty list when none match.
   */
  @Override
  public final ArrayList getAllContactsByIdAndType(int type, String virtualCurrencyCode) {
    // isArchivedAddress = 1 excludes any other value. A row whose flag is stored as 2 would be
    // read as archived, yet appears in neither this list nor getContactsByIdAndType's.
    final String _sql = "SELECT * from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 1 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      // Pre-sized to the row count; when it is 0, an empty list is returned.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      // Walks every row once; each produces a fresh ContactData that is appended in name order.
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
      // Closing the cursor here does not affect the items, which already hold copies of every
      // value.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs only a SELECT and inserts nothing. It counts the archived, named, GUID-bearing contacts
   * that getAllContactsByIdAndType would list for the same type and code.
   */
  @Override
  public final long insertContactByIdAndType(int type, String virtualCurrencyCode) {
    // Count(_Id) skips rows whose _Id is NULL. The ORDER BY has no effect on the single aggregate
    // row.
    final String _sql = "SELECT Count(_Id) from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND isArchivedAddress = 1 AND (name IS NOT NULL AND name IS NOT '') AND (GUID IS NOT NULL AND GUID IS NOT '' ) ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound the same way as in the list queries, so the count and the list always use the same
    // arguments.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
      // An aggregate query returns one row even when nothing matches, so moveToFirst succeeds and
      // getLong(0) reads a count of 0 in that case. The 0L branch covers a cursor with no rows at
      // all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first contact of the given type and currency whose name is NULL or empty, with no
   * test on archived state or GUID. It returns null when every matching contact has a name.
   */
  @Override
  public final ContactData getContactByIdAndType(int type, String virtualCurrencyCode) {
    // This name test is the exact complement of the one in the list and count queries, so a row
    // found here never appears in getContactsByIdAndType or getAllContactsByIdAndType.
    final String _sql = "SELECT * from   contactData WHERE type = ? AND VirtualCurrencyCode = ? AND (name IS NULL OR name IS '') LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (virtualCurrencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualCurrencyCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_Id");
      final int _cursorIndexOfArchivedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedAddress");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfE164Format = CursorUtil.getColumnIndexOrThrow(_cursor, "E164Format");
      final int _cursorIndexOfVirtualCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "VirtualCurrencyCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAddressWhiteListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressWhiteListStatus");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "WalletId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressType");
      final int _cursorIndexOfIsDeprecated = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeprecated");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExchangeName");
      final int _cursorIndexOfBeneName = CursorUtil.getColumnIndexOrThrow(_cursor, "BeneName");
      final ContactData _result;
      // An empty result gives null; otherwise the first unnamed row is copied, and its name comes
      // back as null or as the empty string stored in the row.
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
        // name is copied as stored: a NULL name gives null and an empty name gives the empty
        // string, both of which matched the WHERE clause.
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
      // Cleanup runs on every path, including a throw from a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
