/*
 * Lays out a list of onboarding steps as a left-aligned column with 2 dp gaps, one
 * ImageWithDescription row per step.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StepList(steps: List<Pair<String, String>>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair is read as (image URL, description). Only the entry at index 0 is passed
        // visible = false; every later entry gets true.
        steps.forEachIndexed { index, (lable, desc) ->
            ImageWithDescription(
                imageUrl = lable,
                description = desc,
                visible = index != 0
            )
        }
    }
}
