package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZToolbar

/** Which icon the top bar shows: a back arrow on the left, or a close button on the right. */
enum class TopBarIcon { Back, Close }

/** Screen top bar: the back arrow calls onNavigationClick, the close button onActionClick. */
@Composable
fun TopBar(
    title: String,
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: TopBarIcon = TopBarIcon.Back,
) {
    ZToolbar(
        title = title,
        modifier = modifier,
        actions = {
            if (icon == TopBarIcon.Close) {
                IconButton(onClick = onActionClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        onNavigationClick = onNavigationClick,
        navigationIcon = if (icon == TopBarIcon.Back) app.icon.Icon.Vector(Icons.Filled.ArrowBack) else null,
    )
}
