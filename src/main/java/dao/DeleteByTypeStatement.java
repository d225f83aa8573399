package dao;

import B3.o_2;
import B3.s_2;

public final class DeleteByTypeStatement extends s_2 {
    public DeleteByTypeStatement(o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // One placeholder. "type" matches the Type column because SQLite ignores case in column
        // names.
        return "DELETE from contactData WHERE type = ? ";
    }
}
