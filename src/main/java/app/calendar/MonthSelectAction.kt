package app.calendar

/**
 * A callback that passes month plus one to onDateSelect, so 0 becomes 1.
 */
class MonthSelectAction(
    val month: Int,
    val onDateSelect: (Long) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDateSelect((month + 1).toLong())
    }
}
