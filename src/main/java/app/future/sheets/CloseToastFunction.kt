/*
 * Hides the warning toast; passed to the alert as its close callback.
 */
package app.future.sheets

internal class CloseToastFunction(private val state: DeclarationState) : () -> Unit {
    override fun invoke() { state.toastVisible.value = false }
}
