package preferences

/** The store storage/CoroutinePreferences is built over; it is held there as a PreferenceStore. */
interface PreferenceDelegate : PreferenceStore
