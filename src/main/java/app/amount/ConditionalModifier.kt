package app.amount

class ConditionalModifier(val kind: Int, val onClick: Function0<Unit>) :
    Function1<androidx.compose.ui.e_2, androidx.compose.ui.e_2> {
    override fun invoke(modifier: androidx.compose.ui.e_2): androidx.compose.ui.e_2 {
        // kind 0 passes onClick directly. Every other kind wraps it in ClickCallback(7, onClick).
        // Both paths pass false and 7.
        return when (kind) {
            0 -> androidx.compose.foundation.e_2.c(modifier, false, onClick, 7)
            else -> androidx.compose.foundation.e_2.c(modifier, false, ClickCallback(
                7,
                onClick
            ), 7)
        }
    }
}
