package app.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.component.PlaceholderRow
import app.ui.model.PlaceholderItem

// Invisible trailing row shown once the list has reached its end
val spacerItemContent: @Composable LazyItemScope.() -> Unit =
    {
        PlaceholderRow(
            PlaceholderItem(10),
            modifier =
                Modifier.alpha(0f)
        )
    }
