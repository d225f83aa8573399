/*
 * Shows a 40 dp remote image with 16 dp padding around it.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The title string is passed to Coil's AsyncImage as the image model, not as text, and the image
 * has an empty content description.
 */
class TitleContent(
    private val title: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(
            model = title,
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .size(40.dp),
        )
    }
}
