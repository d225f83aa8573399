// Stand-in for the HyperKyc SDK's simple list adapter (SDK core not served): it keeps the items
// of a list so one can be replaced.
package co.belrabex.hyperkyc.ui.custom

class SimpleRvAdapter<T> {
    val items: MutableList<T> = mutableListOf()

    /** Replaces the first item [matches] accepts with [item]; nothing happens when none does. */
    fun updateItem(matches: (T) -> Boolean, item: T) {
        val index = items.indexOfFirst(matches)
        if (index >= 0) items[index] = item
    }
}
