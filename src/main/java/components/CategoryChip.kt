package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** Category name in the category row; the selected one is bold. */
@Composable
fun CategoryChip(name: String, isSelected: Boolean, onClick: () -> Unit) {
    Text(
        name,
        Modifier.clickable(onClick = onClick),
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    )
}
