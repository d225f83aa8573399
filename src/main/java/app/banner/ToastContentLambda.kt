/*
 * Holds one fixed set of toast content values and renders them through ActionButtonContent when
 * the instance is called like a composable lambda. Float dimensions become dp at call time, and
 * the other values pass through unchanged.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The constructor only stores its arguments, and nothing is computed until invoke runs, so one
 * instance can be reused across recompositions.
 */
class ToastContentLambda(
    private val title: String,
    private val subTitle: String?,
    private val message: String,
    private val buttonText: String?,
    private val primaryClick: () -> Unit,
    private val secondaryClick: () -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Int,
    private val cornerRadius: Int,
    private val enabled: Boolean,
    private val elevation: Float,
    private val strokeWidth: Float,
    private val padding: Float,
    private val iconData: ButtonSize,
    private val titleStyle: TextStyle,
    private val subTitleStyle: TextStyle,
    private val imagePlaceHolder: @Composable () -> Unit
) {
    /**
     * The operator form lets callers write content() inside a composition; because it is
     * composable, it must be called from composable context.
     */
    @Composable()
    operator fun invoke() {
        // The nullable subTitle and buttonText are forwarded as-is, and buttonText is passed as
        // the content description.
        ActionButtonContent(
            title = title,
            subtitle = subTitle,
            hint = message,
            contentDescription = buttonText,
            secondaryClick = secondaryClick,
            modifier = modifier,
            subtitleMaxLines = backgroundColor,
            titleMaxLines = cornerRadius,
            horizontal = enabled,
            verticalPadding = elevation.dp,
            horizontalPadding = strokeWidth.dp,
            spacing = padding.dp,
            fontWeight = iconData,
            titleStyle = titleStyle,
            subtitleStyle = subTitleStyle,
            imagePlaceHolder = imagePlaceHolder,
            primaryClick = primaryClick
        )
    }
}
