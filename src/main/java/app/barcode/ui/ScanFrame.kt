package app.barcode.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.LambdaDispatcher

@Composable
fun ScanFrame(
    modifier: Modifier = Modifier,
) {
    // Fills the parent; all drawing is delegated to LambdaDispatcher(18).
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = { LambdaDispatcher(18)(this) }
    )
}
