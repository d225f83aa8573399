package app.ui2

/** One row of a single-selection sheet: its title, and an optional drawable id and image URL. */
interface DataManager {
    fun getId(): Int?
    fun getSubtitle(): String?
    fun getTitle(): String
}
