package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.Checkbox
import app.theme2.StyleLocal

class ConsentCheckboxContent(
    val labelRes: Int,
    val onCheckChange: (Boolean) -> Unit,
    val checked: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Row with a checkbox and its label; the checkbox comes first.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked, onCheckChange, Modifier.padding(top = 4.dp), false, false)
            // labelRes must name a string resource. Style and colour both come from the same
            // theme, so a theme change updates them together.
            Text(
                stringResource(labelRes),
                color = StyleLocal.localStyle.current.colors.content.primary,
                style = StyleLocal.localStyle.current.typography.label
            )
        }
    }
}
