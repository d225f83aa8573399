/*
 * A Room database holds the contact data and is built once, lazily, as a process-wide singleton.
 * getInstance builds it under double-checked locking on the companion and registers migrations
 * that step schemas from version 1 through 6 one version at a time. Each migration runs its SQL
 * and then sets the isRoomDataBaseVersionUpdate preference to true.
 */
package ralrevik.application.data.local.database

import android.content.Context
import app.prefs.PreferenceStore
import dao.ContactDao
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class RoomDataBaseHelper : RoomDatabase() {
    abstract fun getDao(): ContactDao
    companion object {
        /**
         * Volatile so that a thread reading without the lock sees an instance that another thread
         * has fully published.
         */
        @Volatile var instance: RoomDataBaseHelper? = null

        // Schema migrations; each one records that the database was upgraded
        val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adding a NOT NULL column to a table with existing rows needs a default, and 0
                // fills those rows.
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'WalletId' INTEGER NOT NULL DEFAULT 0")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'ExchangeName' TEXT")
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'BeneName' TEXT")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'IsDeprecated' INTEGER")
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'AddressType' TEXT")
                database.execSQL( "ALTER TABLE 'transactionInformation' ADD COLUMN 'TDSFeesAmount' INTEGER")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL( "ALTER TABLE 'transactionInformation' ADD COLUMN 'GSTAmount' INTEGER")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Drops transactionInformation with all its rows, including the TDSFeesAmount and
                // GSTAmount columns added by the two migrations before.
                database.execSQL("DROP TABLE transactionInformation")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate", true)
            }
        }

        fun getInstance(context: Context): RoomDataBaseHelper {
            // The unlocked read is the fast path; the second check inside the lock keeps two
            // threads that both saw null from building two databases.
            return instance ?: synchronized(this) {
                instance?.let {
                    return it
                }
                // Using applicationContext keeps the long-lived singleton from holding on to an
                // Activity.
                val builder = Room.databaseBuilder(context.applicationContext, RoomDataBaseHelper::class.java, "contactData.db")
                // Main-thread queries are allowed, so DAO calls can be made from UI code.
                builder.allowMainThreadQueries()
                // Room chains these steps, so a version 2 database upgrading to 6 runs 2→3, 3→4,
                // 4→5 and 5→6 in that order.
                builder.addMigrations(migration1To2,migration2To3,migration3To4,migration4To5,migration5To6)
                builder.build().also {
                    instance = it
                }
            }
        }

    }
}
