package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Clickable header of an expandable card: the title and an arrow pointing up while enabled
 * (expanded), down otherwise. onClick runs on every tap.
 */
@Composable
fun sectionHeader(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    WeightedRowContent(modifier, onClick, title, enabled)()
}
