package profile.security

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Calls SettingsButton again with the captured arguments. Bit 0 is set on changed, and the
 * incoming flags are ignored.
 */
private class ActionButtonLambda(
    private val labelRes: Int,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    @Suppress("MagicNumber")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The argument order differs from the fields: the flags come before composer.
        SettingsButton(
            labelRes,
            iconRes,
            updateChangedFlags(changed or 1),
            flags,
            composer,
            modifier,
            onClick,
        )
    }
}
