/*
 * Renders a feedback banner by forwarding its text, labels and click handlers to
 * ActionButtonContent and supplying a leading graphic picked from the NoticeType and the current
 * theme. The graphic is either a 100dp full-colour image or a circular tinted badge with an icon.
 */
package app.ui.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ActionButtonContent
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip

@Composable
internal fun showBanner(
    state: NoticeType,
    message: String?,
    detail: String?,
    actionLabel: String?,
    secondaryLabel: String?,
    primaryClick: () -> Unit,
    secondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    dismissMillis: Int = 5,
    maxMessageLines: Int = 2,
    dismissible: Boolean = true,
) {
    // Parameters are passed through under different names: dismissMillis becomes subtitleMaxLines,
    // maxMessageLines becomes titleMaxLines, dismissible becomes horizontal, and secondaryLabel
    // becomes contentDescription, so the defaults give a 5-line subtitle and a 2-line title.
    ActionButtonContent(
        title = message,
        subtitle = detail,
        hint = actionLabel,
        contentDescription = secondaryLabel,
        primaryClick = primaryClick,
        secondaryClick = secondaryClick,
        modifier = modifier,
        subtitleMaxLines = dismissMillis,
        titleMaxLines = maxMessageLines,
        horizontal = dismissible,
    ) {
        // The image branch runs only in dark theme for Error or Success. Light theme always uses
        // the badge, and so does Info in dark theme. For example, Error in dark theme shows
        // alert_fill, and Error in light theme shows alert_circle on errorBackground.
        when {
            (StyleLocal.current.isDarkTheme && state != NoticeType.Info) ->
                Image(
                    painter = painterResource(
                        when (state) {
                            NoticeType.Info -> R.drawable.content_info
                            NoticeType.Error -> R.drawable.alert_fill
                            NoticeType.Success -> R.drawable.trophy_fill
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                )

            else ->
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            color = when (state) {
                                // The background colour comes from the theme's feedback palette.
                                // It pairs with the icon tint below for the same state so that the
                                // two contrast.
                                NoticeType.Info -> StyleLocal.current.colors.feedback.infoBackground
                                NoticeType.Error -> StyleLocal.current.colors.feedback.errorBackground
                                NoticeType.Success -> StyleLocal.current.colors.feedback.successBackground
                            },
                        )
                        .padding(20.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A 60dp icon plus 20dp padding on each side makes the badge 100dp across, the
                    // same size as the dark-theme image.
                    TintedIcon(
                        icon = Icon.Drawable(
                            id = when (state) {
                                NoticeType.Info -> R.drawable.check_circle1
                                NoticeType.Error -> R.drawable.alert_circle
                                NoticeType.Success -> R.drawable.check
                            },
                        ),
                        size = 60.dp,
                        tint = when (state) {
                            NoticeType.Info -> StyleLocal.current.colors.feedback.infoIcon
                            NoticeType.Error -> StyleLocal.current.colors.feedback.errorIcon
                            NoticeType.Success -> StyleLocal.current.colors.feedback.successIcon
                        },
                    )
                }
        }
    }
}
