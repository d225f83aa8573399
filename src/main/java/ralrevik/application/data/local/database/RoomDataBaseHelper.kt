package ralrevik.application.data.local.database

import android.content.Context
import app.prefs.PreferenceStore
import dao.ContactDao
import migration.SchemaMigration
import room.RoomDatabaseBase
import sqlite.SqlDatabase

abstract class RoomDataBaseHelper : RoomDatabaseBase() {
    abstract fun getDao(): ContactDao
    companion object {
        @Volatile var instance: RoomDataBaseHelper? = null

        // Schema migrations; each one records that the database was upgraded
        val migration1To2: SchemaMigration = object : SchemaMigration(1, 2) {
            override fun migrate(database: SqlDatabase) {
                // The NOT NULL column needs a DEFAULT so existing rows get WalletId 0.
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'WalletId' INTEGER NOT NULL DEFAULT 0")
                // Every migration sets the same flag, so it only shows that at least one upgrade
                // ran.
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration2To3: SchemaMigration = object : SchemaMigration(2, 3) {
            override fun migrate(database: SqlDatabase) {
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'ExchangeName' TEXT")
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'BeneName' TEXT")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration3To4: SchemaMigration = object : SchemaMigration(3, 4) {
            override fun migrate(database: SqlDatabase) {
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'IsDeprecated' INTEGER")
                database.execSQL( "ALTER TABLE 'ContactData' ADD COLUMN 'AddressType' TEXT")
                database.execSQL( "ALTER TABLE 'transactionInformation' ADD COLUMN 'TDSFeesAmount' INTEGER")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration4To5: SchemaMigration = object : SchemaMigration(4, 5) {
            override fun migrate(database: SqlDatabase) {
                database.execSQL( "ALTER TABLE 'transactionInformation' ADD COLUMN 'GSTAmount' INTEGER")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate",true)
            }
        }
        val migration5To6: SchemaMigration = object : SchemaMigration(5, 6) {
            override fun migrate(database: SqlDatabase) {
                // This removes all transaction rows, including the columns added by the 3→4 and
                // 4→5 steps.
                database.execSQL("DROP TABLE transactionInformation")
                PreferenceStore.putBoolean("isRoomDataBaseVersionUpdate", true)
            }
        }

        /**
         * instance is read without the lock first, then checked again inside synchronized so only
         * one database is ever built.
         */
        fun getInstance(context: Context): RoomDataBaseHelper {
            return instance ?: synchronized(this) {
                instance?.let {
                    return it
                }
                // The application context keeps the singleton from holding an Activity.
                val builder = RoomDatabaseBase.Builder<RoomDataBaseHelper>(context.applicationContext)
                builder.allowMainThreadQueries = true
                // The chained steps let a database at any version from 1 to 5 reach 6.
                builder.addMigrations(migration1To2,migration2To3,migration3To4,migration4To5,migration5To6)
                builder.build().also {
                    instance = it
                }
            }
        }

    }
}
