package app.fonts

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ralrevik.application.R

/** The app font family (Inter) that every TypographyDefaults style uses. */
val iconSet: FontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_semibold, FontWeight.Bold),
)

/** Drops the legacy font padding, so text lines take exactly their lineHeight. */
fun applyTextStyle(style: TextStyle): TextStyle =
    style.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
