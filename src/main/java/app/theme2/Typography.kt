package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * The app's sixteen text styles (see TypographyDefaults): op1-op6 display sizes 56-16sp, op7-op12
 * text sizes 24-10sp, op13-op16 bold 20-12sp. The role names read the matching size.
 */
data class Typography(
    val op1: TextStyle,
    val op2: TextStyle,
    val op3: TextStyle,
    val op4: TextStyle,
    val op5: TextStyle,
    val op6: TextStyle,
    val op7: TextStyle,
    val op8: TextStyle,
    val op9: TextStyle,
    val op10: TextStyle,
    val op11: TextStyle,
    val op12: TextStyle,
    val op13: TextStyle,
    val op14: TextStyle,
    val op15: TextStyle,
    val op16: TextStyle,
) {
    /** 16sp bold. */
    val title: TextStyle get() = op14
    /** 14sp bold. */
    val subtitle: TextStyle get() = op15
    /** 14sp. */
    val body: TextStyle get() = op10
    /** 14sp, as typed in input fields. */
    val input: TextStyle get() = op10
    /** 12sp. */
    val caption: TextStyle get() = op11
    /** 12sp bold. */
    val label: TextStyle get() = op16
    /** Tappable inline text (terms links). */
    val link: TextStyle get() = label
    /** Secondary lines under a title, as InfoCard and InfoBanner read them: the caption style. */
    val description: TextStyle get() = caption

    /** Other names callers read, each the entry its name says. */
    val headline: TextStyle get() = title
    val heading: TextStyle get() = title
    val amount: TextStyle get() = title
    val subtitle2: TextStyle get() = subtitle
    val body3: TextStyle get() = body
    val body1: TextStyle get() = body
    val bodyMedium: TextStyle get() = body
    val titleSmall: TextStyle get() = subtitle
    val titleMedium: TextStyle get() = title
    val bodySmall: TextStyle get() = caption
    val bodyLarge: TextStyle get() = title
    /** 20sp, the largest title size (callers make it bold with emphasized). */
    val titleLarge: TextStyle get() = op8
    /** 16sp, the large text size. */
    val l: TextStyle get() = op9
    val caption3: TextStyle get() = caption
    val dateText: TextStyle get() = caption
    val labelSmall: TextStyle get() = label
    val action: TextStyle get() = label
    val chip: TextStyle get() = label
    val tab: TextStyle get() = label
    val tabSelected: TextStyle get() = label
    val buttonLarge: TextStyle get() = label
    val buttonMedium: TextStyle get() = label
    val buttonSmall: TextStyle get() = label
    val checkbox: TextStyle get() = caption
    val checkboxSelected: TextStyle get() = label
    val bodyA: TextStyle get() = body
    /** Body text by size (typography.bodyText.small): 12sp, 14sp and 16sp. */
    val bodyText: TextSizes get() = TextSizes(caption, body, l)
}

/** One text role in three sizes. */
class TextSizes(val small: TextStyle, val medium: TextStyle, val large: TextStyle)
