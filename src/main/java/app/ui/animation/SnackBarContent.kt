package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner.MessageType

/** The banner shown by Scaffold: title and message on the message type's color; a tap hides it. */
@Composable
fun SnackBarContent(state: ScaffoldState) {
    val color = when (state.messageType.value) {
        MessageType.Success -> Color(0xFF2E7D32)
        MessageType.Error -> Color(0xFFC62828)
        MessageType.Info -> Color(0xFF1565C0)
    }
    val onHide = remember(state) { HideSnackBarFunction(state) }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(color, RoundedCornerShape(8.dp))
            .clickable(onClick = onHide)
            .padding(12.dp)
    ) {
        if (state.title.value.isNotEmpty())
            Text(state.title.value, color = Color.White, style = MaterialTheme.typography.titleSmall)
        if (state.message.value.isNotEmpty())
            Text(state.message.value, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}
