/*
 * Holds the reusable statement that deletes every contactData row, which ContactDaoImpl.deleteAll
 * acquires, runs and releases inside a transaction.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllContactsStatement extends SharedSQLiteStatement {
    public DeleteAllContactsStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from contactData";
    }
}
