@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.kyc.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.coin.composition.composeValue

/*
 * Raw calls (composer and changed passed by hand, as ProfileCards makes them) to library
 * composables: each runs the source-form call with the caller's composer.
 */

/** The string resource id, read through the composer. */
fun stringResource(id: Int, composer: Composer): String =
    composeValue(composer) { androidx.compose.ui.res.stringResource(id) }

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    composeValue(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    composeValue(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

/** Sets up a layout node's modifier; call the result with the node's updater, composer and changed. */
fun modifierMaterializerOf(modifier: Modifier?): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit {
    // Called in source form: a cast would not do, as Kotlin checks a composable lambda's arity by
    // the first FunctionN it implements (Function2).
    val materializer = androidx.compose.ui.layout.materializerOf(modifier ?: Modifier)
    return { updater, composer, _ -> composeValue(composer) { materializer(updater) } }
}

/**
 * material3 Text in raw form. A set bit in defaults (bit n = parameter n) marks a parameter as
 * left out, and Text's own default is used for it.
 */
fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    fun given(index: Int) = (defaults shr index) and 1 == 0
    composeValue(composer) {
        androidx.compose.material3.Text(
            text,
            if (given(1)) modifier ?: Modifier else Modifier,
            if (given(2)) color else Color.Unspecified,
            if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle, fontWeight, fontFamily,
            if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration, textAlign,
            if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            onTextLayout ?: {},
            if (given(16) && style != null) style else LocalTextStyle.current
        )
    }
}
