package app.calendar

/**
 * Returns null for any in-range index; an index outside years throws.
 */
class YearIndexLookup(
    val years: List<Int>
) : (Int) -> Any? {
    // Content type lookup: the item is read for its bounds check, no content type is given.
    override fun invoke(index: Int): Any? {
        years[index]
        return null
    }
}
