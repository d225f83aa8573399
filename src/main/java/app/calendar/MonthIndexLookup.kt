package app.calendar

/**
 * Returns null for any in-range index; an index outside months throws.
 */
class MonthIndexLookup(
    val months: List<*>
) : (Int) -> Any? {
    // Content type lookup: the item is read for its bounds check, no content type is given.
    override fun invoke(index: Int): Any? {
        months[index]
        return null
    }
}
