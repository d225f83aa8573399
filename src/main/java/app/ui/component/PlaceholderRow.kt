package app.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.model.PlaceholderItem

/** A full-width blank row as tall as the item says; lists put it after their last row. */
@Composable
fun PlaceholderRow(item: PlaceholderItem, modifier: Modifier = Modifier) {
    Spacer(modifier.fillMaxWidth().height(item.height.dp))
}
