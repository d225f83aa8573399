package ralrevik.application.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import dao.ContactDao;
import dao.ContactDaoImpl;

/**
 * The implementation Room's builder loads for RoomDataBaseHelper (Room's compiler is not run in
 * this build). Schema version 6: the contactData table that ContactDaoImpl reads and writes.
 */
public final class RoomDataBaseHelper_Impl extends RoomDataBaseHelper {
  private static final String IDENTITY_HASH = "ralrevik-contactData-6";
  private volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactData` (`_Id` INTEGER PRIMARY KEY AUTOINCREMENT, `isArchivedAddress` INTEGER NOT NULL, `GUID` TEXT, `name` TEXT, `mobileNumber` TEXT, `Type` INTEGER NOT NULL, `E164Format` TEXT, `VirtualCurrencyCode` TEXT, `isDefault` INTEGER NOT NULL, `AddressWhiteListStatus` INTEGER NOT NULL, `WalletId` INTEGER NOT NULL DEFAULT 0, `AddressType` TEXT, `IsDeprecated` INTEGER, `ExchangeName` TEXT, `BeneName` TEXT)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contactData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "contactData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contactData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactDao getDao() {
    if (_contactDao != null) {
      return _contactDao;
    }
    synchronized (this) {
      if (_contactDao == null) {
        _contactDao = new ContactDaoImpl(this);
      }
      return _contactDao;
    }
  }
}
