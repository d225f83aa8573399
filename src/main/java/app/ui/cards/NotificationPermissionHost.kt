/*
 * Runs the notification permission screen: it holds a flag for whether the prompt is shown, starts
 * either the runtime permission request or the app's system settings page, and updates the flag
 * from each launcher's result. showPermissionScreen owns the flag and both launchers and passes
 * only a visible value and a request callback to showPermissionDialog, which lays out a toolbar
 * and the prompt inside the Scaffold. The flag starts from context.areNotificationsEnabled() and
 * afterwards changes only when one of the two launchers reports back.
 */
package app.ui.cards

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.R
import app.ui.animation.Scaffold
import app.ui.animation.ScaffoldState
import app.ui.animation.rememberScaffoldState
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.toIcon
import app.network.areNotificationsEnabled

@Composable
fun showPermissionScreen(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    state: ScaffoldState = rememberScaffoldState()
) {
    // The flag is set once when the screen enters composition and kept across recompositions, so
    // later changes come only from the two launcher callbacks below.
    val showPermission = remember {
        mutableStateOf(!context.areNotificationsEnabled())
    }

    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(context, state) {
            { isGranted: Boolean ->
                showPermission.value = !isGranted
            }
        }
    )

    val openSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(context, state) {
            { _: ActivityResult ->
                showPermission.value = !context.areNotificationsEnabled()
            }
        }
    )

    val onRequestNotificationPermission = remember(context, openSettingsLauncher, notificationPermissionLauncher) {
        {
            // The runtime POST_NOTIFICATIONS request applies only from Android 13 (TIRAMISU)
            // onward and only while it is not yet granted; every other case, such as older
            // versions or a granted permission with notifications still off, goes to the app
            // details settings page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // The permission is already granted or not needed, so notifications can only be turned on in the app settings
                openSettingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
    }

    // onBackPress serves as the toolbar's click handler, so leaving the screen is the caller's
    // job.
    showPermissionDialog(
        visible = showPermission.value,
        onDismiss = onBackPress,
        onRequestPermission = onRequestNotificationPermission,
        modifier = modifier,
        state = state
    )
}

@Composable
fun showPermissionDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onRequestPermission: () -> Unit,
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState()
) {
    Scaffold(
        modifier = modifier,
        state = state,
        topBar = {
            ToolbarComposables.showToolbar(
                title = stringResource(R.string.notification_permission_title),
                onClick = onDismiss,
                icon = ColorPalette.ic_back.toIcon()
            )
        }
    ) { innerPadding ->
        showNotificationPermission(
            visible = visible,
            onRequestPermission = onRequestPermission,
            modifier = Modifier.padding(innerPadding)
        )
    }
}
