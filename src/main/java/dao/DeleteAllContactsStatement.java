package dao;

import B3.o_2;
import B3.s_2;

public final class DeleteAllContactsStatement extends s_2 {
    public DeleteAllContactsStatement(o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Removes every row in contactData; there are no placeholders to bind.
        return "DELETE from contactData";
    }
}
