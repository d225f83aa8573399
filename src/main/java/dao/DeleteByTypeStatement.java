/*
 * Holds the reusable statement that deletes contactData rows whose type equals its one
 * placeholder, which ContactDaoImpl.deleteContact binds before running it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTypeStatement extends SharedSQLiteStatement {
    public DeleteByTypeStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from contactData WHERE type = ? ";
    }
}
