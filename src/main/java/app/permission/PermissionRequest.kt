package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.permission2.Permission

/**
 * Shows [content] once every permission in [permissions] is granted; asks for the missing ones
 * first. A refusal is reported to [onDismissRequest] with false.
 */
@Composable
fun requestPermissions(
    permissions: List<*>,
    context: Context = LocalContext.current,
    onDismissRequest: (Boolean) -> Any?,
    content: @Composable () -> Unit,
) {
    val names = permissions.map { (it as Permission).permissionName }
    fun allGranted() = names.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
    var granted by remember { mutableStateOf(allGranted()) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted = result.values.all { it }
        if (!granted) onDismissRequest(false)
    }
    if (granted) {
        content()
    } else {
        LaunchedEffect(names) { launcher.launch(names.toTypedArray()) }
    }
}
