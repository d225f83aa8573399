/*
 * Draws a full-width bottom row with a flash toggle and a gallery button; it holds no state,
 * showing the flash icon that matches the isFlashOn value it is given and forwarding each click to
 * the caller.
 */
package app.barcode.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.showIconButton
import app.icon.Icon.Drawable
import app.icon.R

@Composable
fun ScanToolbar(
    modifier: Modifier = Modifier,
    isFlashOn: Boolean,
    onFlashClicked: () -> Unit,
    onGalleryClicked: () -> Unit
) {
    // The 56 dp bottom padding lifts the row above the parent's bottom edge; with no horizontal
    // arrangement the buttons sit at the start of the row.
    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = 56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val resourceFilled =
            if (isFlashOn) Drawable(R.drawable.ic_outline_flash_on_24) else Drawable(R.drawable.ic_outline_flash_off_24)
        showIconButton(
            resourceFilled, size = 32.dp,
            onClick = onFlashClicked,
            contentPadding = PaddingValues(12.dp),
        )
        val photoLibrary = Drawable(R.drawable.ic_baseline_photo_library_24)
        showIconButton(
            photoLibrary, size = 32.dp,
            onClick = onGalleryClicked,
            contentPadding = PaddingValues(12.dp),
        )
    }
}
