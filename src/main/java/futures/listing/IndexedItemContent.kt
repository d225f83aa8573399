/*
 * Turns an (index, item) function into one that takes only the index, fetching the item from items
 * first.
 */
package futures.listing

class IndexedItemContent(
    private val itemContent: Function2<Int, Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemContent.invoke(index, item)
    }
}
