package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icon.AppIcons
import app.theme2.StyleLocal

/** A sheet's title, centred when [isCenter], with a close button at the end that calls [onClose]. */
@Composable
fun BannerTitleText(title: String, isCenter: Boolean, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth()) {
        SheetTitle(title, Modifier.align(if (isCenter) Alignment.Center else Alignment.CenterStart))
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(AppIcons.Close, contentDescription = null, tint = StyleLocal.localStyle.current.colors.text.primary)
        }
    }
}
