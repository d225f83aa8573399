package app.amountinput

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.animation.BottomComponentContainer
import app.ui.util.applyIf

/**
 * Picker section placed in a [BottomComponentContainer].
 *
 * Cross-fades between the [content] slot (when [enabled]) and a message
 * sheet whose title and description are resolved from [type].
 *
 * @param type        Which picker variant to display (title and
 *                    description text are resolved from resources).
 * @param enabled     Whether [content] is shown instead of the message.
 * @param modifier    Layout modifier for the container and the message.
 * @param content     Slot for the picker body content.
 * @param showContent Whether the conditional container modifier is applied.
 * @param onClick     Action of the message sheet.
 */
@Composable
fun showPicker(
    type: PickerType,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    showContent: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Both whens are exhaustive over the sealed PickerType, so a new variant must add a title id
    // and a description id here.
    val titleId = when (type) {
        PickerType.Daily -> R.string.title_daily_limit
        PickerType.Monthly -> R.string.title_monthly_limit
        PickerType.Order -> R.string.title_order_type
    }
    val descriptionId = when (type) {
        PickerType.Daily -> R.string.description_daily_limit
        PickerType.Monthly -> R.string.description_monthly_limit
        PickerType.Order -> R.string.description_order_type
    }

    // Navigation bar padding is added only to the container and only when showContent is true. The
    // message sheet receives the caller's modifier without it.
    BottomComponentContainer(
        modifier = modifier.applyIf(showContent) { navigationBarsPadding() },
    ) {
        // The cross-fade runs whenever enabled changes. Its active value, not enabled, decides
        // what each fading frame renders.
        Crossfade(
            targetState = enabled,
            label = "limit",
        ) { active ->
            PickerSectionContent(
                active = active,
                content = content,
                titleRes = titleId,
                descriptionRes = descriptionId,
                type = type,
                modifier = modifier,
                onClick = onClick,
            )
        }
    }
}
