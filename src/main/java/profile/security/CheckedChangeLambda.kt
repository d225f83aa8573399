package profile.security

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Calls SettingsSwitch again with the captured arguments. Bit 0 is set on changed, and the
 * incoming flags are ignored.
 */
private class CheckedChangeLambda(
    private val titleRes: Int,
    private val iconRes: Int,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    @Suppress("MagicNumber")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags come before composer, and checked is passed last, after the callback.
        SettingsSwitch(
            titleRes,
            iconRes,
            updateChangedFlags(changed or 1),
            flags,
            composer,
            modifier,
            onCheckedChange,
            checked,
        )
    }
}
