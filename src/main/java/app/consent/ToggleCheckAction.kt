/*
 * A no-argument action that sends the negation of the stored checked value to onToggle, whatever
 * the variant.
 */
package app.consent

class ToggleCheckAction(
    val variant: Int,
    val onToggle: (Boolean) -> Unit,
    val checked: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        // Every variant flips the checked state.
        when (variant) {
            0 -> onToggle(!checked)
            1 -> onToggle(!checked)
            else -> onToggle(!checked)
        }
    }
}
