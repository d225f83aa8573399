package app.permissions.ui

import ralrevik.application.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.banner.ActionButton
import b1.e_2
import C0.b_2

@Composable
fun PermissionRationale(
    modifier: Modifier = Modifier,
    onRequestPermission: () -> Unit,
    permissionTitles: List<String>,
) {
    val context = LocalContext.current
    val title = e_2.a(R.string.permission_required)
    // Titles are joined by a bare comma with no space, so ["Camera", "Location"] gives
    // "Camera,Location" and an empty list gives "".
    val permissionInString = permissionTitles.joinToString(",")
    // The context formats the message because the joined titles are passed in as an argument.
    val message = context.getString(R.string.label_permission_rationale_message, permissionInString)
    Box(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = b_2.a_2.e
    ) {
        // The banner's only action calls onRequestPermission.
        ActionButton(
            modifier = Modifier.align(b_2.a_2.e),
            title = title,
            message = message,
            iconId = R.drawable.ic_lock,
            iconContentDescription = null,
            actionMessage = e_2.a(R.string.grant_permission),
            callback = onRequestPermission,
            onDismiss = {}
        )
    }
}
