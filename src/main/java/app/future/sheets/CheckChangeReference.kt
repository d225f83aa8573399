package app.future.sheets

/**
 * Sets the checked flag of the item at [index] in the declaration list.
 */
class CheckChangeReference(
    private val state: DeclarationState
) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, checked: Boolean) {
        val current = state.items.value
        // A new list is assigned instead of editing the old one, so the state sees a new value; an
        // out-of-range index changes no item but still assigns.
        state.items.value = current.mapIndexed { i, item ->
            if (i != index) item else item.copy(first = checked)
        }
    }
}
