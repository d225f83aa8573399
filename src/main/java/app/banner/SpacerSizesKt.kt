package app.banner

import androidx.compose.foundation.layout.Spacer
import app.coin.composition.composeValue
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size is read as dp, so 8f gives an 8.dp gap.
 */
@Composable
fun spacerHeight(size: Float) {
    Spacer(Modifier.height(size.dp))
}
@Composable
fun spacerWidth(size: Float) {
    Spacer(Modifier.width(size.dp))
}

/** The same gaps for callers that pass a Dp. */
@Composable
fun spacerHeight(size: androidx.compose.ui.unit.Dp) = spacerHeight(size.value)

/** The same gap for callers that pass whole dp. */
@Composable
fun spacerHeight(size: Int) = spacerHeight(size.toFloat())

@Composable
fun spacerWidth(size: androidx.compose.ui.unit.Dp) = spacerWidth(size.value)

/** spacerHeight in raw form, for callers that pass the composer and changed by hand. */
@JvmName("spacerHeightRaw")
fun spacerHeight(size: Float, composer: Composer, changed: Int) = composeValue(composer) { spacerHeight(size) }
