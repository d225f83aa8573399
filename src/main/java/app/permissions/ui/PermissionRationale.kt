/*
 * Builds a centred rationale prompt naming the needed permissions, whose primary action requests
 * them and whose secondary action does nothing.
 */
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment

@Composable
fun PermissionRationale(
    modifier: Modifier = Modifier,
    onRequestPermission: () -> Unit,
    permissionTitles: List<String>,
) {
    val context = LocalContext.current
    val title = stringResource(R.string.permission_required)
    // Titles are joined with a bare comma, so ["Camera", "Location"] becomes "Camera,Location" in
    // the message, and an empty list gives an empty string.
    val permissionInString = permissionTitles.joinToString(",")
    val message = context.getString(R.string.label_permission_rationale_message, permissionInString)
    Box(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The secondary click is a no-op, so only the primary action starts the permission
        // request.
        ActionButton(
            modifier = Modifier.align(Alignment.Center),
            title = title,
            subtitle = message,
            labelRes = R.drawable.ic_lock,
            contentDescription = null,
            hint = stringResource(R.string.grant_permission),
            primaryClick = onRequestPermission,
            secondaryClick = {}
        )
    }
}
