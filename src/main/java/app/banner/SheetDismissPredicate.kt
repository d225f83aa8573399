package app.banner

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

// Allows a sheet value change when the sheet is dismissible or no longer shown.
class SheetDismissPredicate(
    private val dismissible: Boolean,
    private val showSheet: MutableState<Boolean>,
    private val variant: Int
) : (SheetValue) -> Boolean {
    /**
     * Both variants ignore value: true when dismissible, else only once showSheet is false.
     */
    override fun invoke(value: SheetValue): Boolean = when (variant) {
        0 -> dismissible || !showSheet.value
        else -> dismissible || !showSheet.value
    }
}
