package designsystem

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Tab button: filled when selected, outlined otherwise. */
@Composable
fun ZButton1(
    buttonText: String,
    isFilled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isFilled) {
        Button(onClick = onClick, modifier = modifier) { Text(buttonText) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier) { Text(buttonText) }
    }
}
