package app.amountinput

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.showShakeSheet

/**
 * Inner composable that renders the picker contents under a
 * cross-fade transition.
 *
 * Switches between a message sheet fallback (when [active] is false)
 * and the provided [content] slot (when [active] is true).
 */
@Composable
internal fun PickerSectionContent(
    active: Boolean,
    content: @Composable () -> Unit,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    type: PickerType,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // When active is true, only the caller's slot is shown. The message sheet and its onClick are
    // used only when active is false.
    when {
        active -> {
            content()
        }

        else -> {
            // Only Order passes a button label. Daily and Monthly pass null. The when is
            // exhaustive over the sealed type, so a new variant must choose a label here.
            showShakeSheet(
                icon = R.drawable.ic_info,
                title = stringResource(titleRes),
                description = stringResource(descriptionRes),
                modifier = modifier,
                primaryBtnText = when (type) {
                    is PickerType.Daily -> null
                    is PickerType.Monthly -> null
                    is PickerType.Order -> stringResource(R.string.cd_edit_order)
                },
                onPrimaryClick = onClick,
            )
        }
    }
}
