/*
 * Boolean callback that ignores the flag and passes its stored index to onTabChange.
 */
package app.orders

internal class TabSelectHandler(
    val onTabChange: (Int) -> Unit,
    val index: Int
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onTabChange(index)
    }

}
