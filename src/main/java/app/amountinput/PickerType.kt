package app.amountinput

/**
 * Identifies the type of picker shown by [showPicker].
 *
 * Each variant selects the title and description string resources.
 */
sealed interface PickerType {
    /**
     * Each variant is a single data object, so it compares by identity and prints its own name.
     */
    data object Daily : PickerType
    data object Monthly : PickerType
    data object Order : PickerType
}
