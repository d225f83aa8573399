package store;

/** The note of the send in progress, shared between the send screens and the PIN confirmation. */
public final class NoteStore {
    public static String notes = "";

    private NoteStore() {
    }
}
