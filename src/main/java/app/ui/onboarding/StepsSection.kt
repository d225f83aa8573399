/*
 * Renders a titled list of steps inside a ZCard that sits within ContentWithBackground. Title and
 * list are stacked in a column with 16dp inset and 16dp spacing. The title row also receives the
 * terms-and-conditions click handler.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.ui.util.ContentWithBackground

@Composable
fun StepsSection(
    title: String,
    steps: List<Pair<String, String>>,
    onTncClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ContentWithBackground {
        // The caller's modifier is applied to the ZCard, not to the background wrapper, so sizing
        // set by callers affects the card.
        ZCard(
            modifier = modifier
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TitleWithTnc(title, onTncClick)
                // Steps are passed to StepList unchanged, in list order.
                StepList(steps)
            }
        }
    }
}
