/*
 * Returns the key function's value for items[index]. The function can only be NullKeyFunction, so
 * every result is null.
 */
package app.position

import account.data.PositionData

class IndexedKeyMapper(
    val items: List<PositionData>,
    itemKey: NullKeyFunction
) : Function1<Int, Any?> {
    val itemKey: (Any?) -> Any? = itemKey

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemKey(item)
    }
}
