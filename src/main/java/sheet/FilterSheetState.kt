package sheet

import androidx.compose.runtime.mutableStateOf

/** Whether one filter sheet is shown; the screen draws the sheet while [isVisible] holds. */
class FilterSheetState(initiallyVisible: Boolean = false) {
    val isVisible = mutableStateOf(initiallyVisible)

    fun show() {
        isVisible.value = true
    }

    fun hide() {
        isVisible.value = false
    }
}
