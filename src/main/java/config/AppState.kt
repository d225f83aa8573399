package config

/** Process-wide flags set when the home screen starts. */
object AppState {
    /** Whether the selected country is the domestic one; MainActivity.onCreate sets it. */
    @JvmField
    var isDomestic: Boolean = false

    /** Set when the earnings dialog is closed from its close button. */
    @JvmField
    var earningsDialogDismissed: Boolean = false
}
