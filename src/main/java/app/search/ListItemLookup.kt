package app.search

/**
 * Lambda that accesses the item at the given index of the list.
 *
 * @property contentList The list of content.
 */
internal class ListItemLookup(
    private val contentList: List<Any>
) : (Int) -> Any? {
    /**
     * Reads the content at the specified index in the list.
     *
     * @param index The index of the content to read.
     * @return Always null.
     */
    override fun invoke(index: Int): Any? {
        // The value is discarded, yet an out-of-range index still throws here.
        contentList[index]
        return null
    }
}
