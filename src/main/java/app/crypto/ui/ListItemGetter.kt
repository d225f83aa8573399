/*
 * Reads items[index], which throws on an out-of-range index, then returns null.
 */
package app.crypto.ui

class ListItemGetter(private val items: List<Any>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
