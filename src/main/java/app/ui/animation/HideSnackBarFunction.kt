/*
 * Cancels the receiver's running snack bar job, then marks it hidden.
 */
package app.ui.animation

class HideSnackBarFunction(val receiver: ScaffoldState) : Function0<Unit> {
    
    override fun invoke() {
        receiver.snackBarJob?.cancel(null)
        receiver.isSnackBarVisible.value = false
    }
}
