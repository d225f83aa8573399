/*
 * Returns mapper applied to items[index]; an out-of-range index throws.
 */
package app.filter

class IndexedMapper(
    private val items: List<Any?>,
    private val mapper: Function1<Any?, Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return (items[index]).let(mapper)
    }
}
