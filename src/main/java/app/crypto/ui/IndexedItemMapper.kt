/*
 * Maps an index to content by looking up items[index] and returning content(index, item).
 */
package app.crypto.ui

class IndexedItemMapper(
    private val content: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return content(index, item)
    }
}
