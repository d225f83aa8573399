/*
 * Defines slider slot lambdas that take a SliderState: a thumb and a track, both colored from
 * StyleLocal's current style and its shared slider gradient. The opt-in is needed because
 * SliderState is part of the experimental Material 3 API. The thumb ignores the state and draws a
 * 24 dp shadowed circle whose 4.5 dp padding leaves a 15 dp gradient core inside the fill ring.
 * The track holds no state of its own and reads position and range from the SliderState it is
 * given.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.leverage.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

// Slider thumb: a shadowed circle with a gradient-filled core
internal val primaryComposable: (@Composable (SliderState) -> Unit) = {
    Spacer(
        modifier = Modifier
            .shadow(
                elevation = 8.dp,
                ambientColor = Color(0x57000000),
                spotColor = Color(0x57000000)
            )
            .size(24.dp)
            .clip(CircleShape)
            .background(StyleLocal.localStyle.current.colors.thumbColors.thumbFill)
            .padding(4.5.dp)
            .clip(CircleShape)
            .background(Brush.horizontalGradient(StyleLocal.localStyle.current.gradients.sliderGradient))
    )
}

// Slider track: a rounded bar filled with a gradient up to the current value
internal val secondaryComposable: (@Composable (SliderState) -> Unit) = { state: SliderState ->
    val currentValue = state.value.toInt()
    val valueRange = state.valueRange
    val maxValue = valueRange.endInclusive.toInt()
    val minValue = valueRange.start.toInt()
    // Fraction of the range covered by the current value
    val progress = when {
        // Value and range are truncated to whole numbers first, so 4.7 in 1..10 counts as 4 and
        // yields (4-1)/(10-1) ≈ 0.33; testing the start first also returns 0 when start and end
        // truncate to the same integer, before the division would run with a zero denominator.
        currentValue == minValue -> 0f
        // The top of the range maps straight to a full bar without dividing.
        currentValue == maxValue -> 1f
        else -> (currentValue - minValue).toFloat() / (maxValue - minValue)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Drawn first across the whole width, so the gradient bar placed after it covers only the
        // filled share and the rest shows the plain track color.
        Spacer(modifier = Modifier.fillMaxSize().background(StyleLocal.localStyle.current.colors.trackColors.trackFill))
        // The fraction sizes this bar to progress times the box width; for example, 0.33 of a 300
        // dp track is about 100 dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(fraction = progress)
                .fillMaxHeight()
                .background(Brush.linearGradient(StyleLocal.localStyle.current.gradients.sliderGradient))
        )
    }
}
