package futures.listing

class NullItemLookup(
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * An out-of-range index throws IndexOutOfBoundsException here rather than returning null.
     */
    override fun invoke(index: Int): Any? {
        // The content type is always null; the lookup still checks the index
        items[index]
        return null
    }
}
