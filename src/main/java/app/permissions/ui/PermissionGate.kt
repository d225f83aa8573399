/*
 * Shows the given content when permission is granted, and otherwise a rationale with a request
 * button, crossfading between the two whenever the granted flag changes.
 */
package app.permissions.ui

import ralrevik.application.R
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.animation.Crossfade
import androidx.compose.ui.res.stringResource

@Composable
fun PermissionGate(
    granted: Boolean,
    permissionTitles: List<String>,
    onRequestPermission: () -> Unit,
    permissionGrantedContent: @Composable () -> Unit
) {
    // The label only names the animation and has no effect on which branch is drawn.
    Crossfade(
        targetState = granted,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.content_description_permission_gate),
    ) { allowed ->
        if (allowed) {
            permissionGrantedContent()
        } else {
            PermissionRationale(
                permissionTitles = permissionTitles,
                onRequestPermission = onRequestPermission
            )
        }
    }
}
