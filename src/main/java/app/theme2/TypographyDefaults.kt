/*
 * Builds the default Typography from sixteen styles, op1 to op16. Each is a TextStyle in the
 * iconSet font family, passed through applyTextStyle before it is stored. The styles fall into
 * three groups: op1 to op6 use 0.8.em letter spacing, op7 to op12 use 0.4.em, and op13 to op16 add
 * FontWeight(700). Within each group the font size falls from first to last, and each style sets
 * its own line height.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.fonts.applyTextStyle
import app.fonts.iconSet

object TypographyDefaults {

    /**
     * Evaluated once, when TypographyDefaults is first initialised, so every caller shares this
     * one Typography and any edit here reaches all of them.
     */
    val defaultTypography = run {
        // Read once and set as fontFamily in all sixteen styles, so giving one style another
        // family means editing that style's TextStyle, not this value.
        val iconId = iconSet
         // Line height is an absolute sp value, not a multiple of the size, so the ratio varies:
         // op1 sets 86.sp on 56.sp (about 1.54) and op12 sets 12.sp on 10.sp (1.2). Letter spacing
         // in em scales with size, so op1's 0.8.em at 56.sp gives about 44.8.sp, and op13's 1.6.em
         // at 20.sp gives 32.sp. Sizes repeat across groups: op5, op8 and op13 are all 20.sp with
         // 30.sp line height and differ only in spacing and weight.
         Typography(
            op1 = applyTextStyle(
                TextStyle(
                    fontSize = 56.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 86.sp
                )
            ),
            op2 = applyTextStyle(
                TextStyle(
                    fontSize = 44.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 60.sp
                )
            ),
            op3 = applyTextStyle(
                TextStyle(
                    fontSize = 32.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 48.sp
                )
            ),
            op4 = applyTextStyle(
                TextStyle(
                    fontSize = 28.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 40.sp
                )
            ),
            op5 = applyTextStyle(
                TextStyle(
                    fontSize = 20.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 30.sp
                )
            ),
            op6 = applyTextStyle(
                TextStyle(
                    fontSize = 16.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 28.sp
                )
            ),
            op7 = applyTextStyle(
                TextStyle(
                    fontSize = 24.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 40.sp
                )
            ),
            op8 = applyTextStyle(
                TextStyle(
                    fontSize = 20.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 30.sp
                )
            ),
            op9 = applyTextStyle(
                TextStyle(
                    fontSize = 16.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 28.sp
                )
            ),
            op10 = applyTextStyle(
                TextStyle(
                    fontSize = 14.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 24.sp
                )
            ),
            op11 = applyTextStyle(
                TextStyle(
                    fontSize = 12.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 18.sp
                )
            ),
            op12 = applyTextStyle(
                TextStyle(
                    fontSize = 10.sp,
                    fontFamily = iconId,
                    letterSpacing = 0.4.em,
                    lineHeight = 12.sp
                )
            ),

            op13 = applyTextStyle(
                TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = iconId,
                    letterSpacing = 1.6.em,
                    lineHeight = 30.sp
                )
            ),
            op14 = applyTextStyle(
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 28.sp
                )
            ),
            op15 = applyTextStyle(
                TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 24.sp
                )
            ),
            op16 = applyTextStyle(
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = iconId,
                    letterSpacing = 0.8.em,
                    lineHeight = 18.sp
                )
            ),
        )
    }
}
