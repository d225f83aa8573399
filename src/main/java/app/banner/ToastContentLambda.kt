package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Captures every argument at construction so the toast body can be stored and drawn later by
 * calling this object. The values are read-only, so later state changes are not seen.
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
    private val iconData: TabSize,
    private val titleStyle: TextStyle,
    private val subTitleStyle: TextStyle,
    private val imagePlaceHolder: @Composable () -> Unit
) {
    @Composable()
    operator fun invoke() {
        // Forwards each field unchanged. Named arguments keep the mapping correct even though
        // primaryClick is passed last.
        ActionButtonContent(
            title = title,
            subTitle = subTitle,
            message = message,
            buttonText = buttonText,
            secondaryClick = secondaryClick,
            modifier = modifier,
            backgroundColor = backgroundColor,
            cornerRadius = cornerRadius,
            enabled = enabled,
            elevation = elevation,
            strokeWidth = strokeWidth,
            padding = padding,
            iconData = iconData,
            titleStyle = titleStyle,
            subTitleStyle = subTitleStyle,
            imagePlaceHolder = imagePlaceHolder,
            primaryClick = primaryClick
        )
    }
}
