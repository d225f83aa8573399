/*
 * Renders a field message either as a small icon or as styled text, depending on showIcon.
 */
package ui.textfield

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import typography.Typography

class MessageText(private val text: String) {
    @Composable
    operator fun invoke(showIcon: Boolean) {
        // When showIcon is true, the text itself is never drawn, and a blank text draws nothing at
        // all.
        if (showIcon) {
            if (text.isNotBlank()) {
                // A null contentDescription makes accessibility services skip the icon.
                Icon(
                    imageVector = l0.e_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = StyleLocal.localStyle.current.colors.icon.tint
                )
            }
        } else {
            // With showIcon false, the text is drawn even when it is empty.
            Text(
                text = text,
                style = Typography.Medium(StyleLocal.localStyle.current.typography.message),
                color = StyleLocal.localStyle.current.colors.text.main
            )
        }
    }
}
