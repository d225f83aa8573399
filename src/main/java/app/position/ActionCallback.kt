/*
 * Runs one of four UI actions chosen by kind, casting p1, p2 and p3 to the types that branch
 * expects. Kind 0 builds and places an order closing the position held in the detail sheet. Kind 1
 * refreshes account data and status, then navigates. Kind 2 handles the notification permission,
 * and any other kind hides the keyboard, frees focus and runs a click callback. Since p1 to p3 are
 * typed Any, a kind paired with the wrong argument types fails with a ClassCastException only when
 * invoked.
 */
package app.position

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.app.ActivityCompat
import app.checkout.ClosePositionSheetState
import app.checkout.PositionDetailSheetState
import app.futures.enums.ExecutionType
import app.futures.enums.OrderSide
import app.futures.enums.PositionDirection
import app.nav.graph.Destination
import beldenor.BeldeNorViewModel
import future.request.FPlaceOrderRequest
import profile.home.AccountViewModel
import androidx.compose.ui.focus.FocusRequester
import ui2.NumberUtils

class ActionCallback(val kind: Int, val p1: Any, val p2: Any, val p3: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {            val viewModel = p1 as PositionViewModel
            val position = p2 as PositionDetailSheetState
            val closeSheetState = p3 as ClosePositionSheetState
            // With no sheetJob the order carries an empty positionId instead of failing.
            val positionId = position.sheetJob?.positionId ?: ""
            // Quantity text that does not parse, such as an empty field, becomes 0.0.
            val quantity = NumberUtils.orZeroDouble(closeSheetState.quantity.value.toDoubleOrNull())
            // Only LIMIT orders send a price; every other type sends null, and limit text that
            // does not parse also yields null.
            val price = if (closeSheetState.orderType.value == ExecutionType.LIMIT) closeSheetState.amount.value.toDoubleOrNull() else null
            val type = closeSheetState.orderType.value
            // Closing takes the opposite side: LONG becomes SELL, and any other direction,
            // including a missing sheetJob, becomes BUY.
            val orderSide = if (position.sheetJob?.positionType == PositionDirection.LONG) OrderSide.SELL else OrderSide.BUY
            // A missing leverage is sent as 0.
            val leverage = NumberUtils.orZeroInt(position.sheetJob?.leverage)
            val pairId = position.sheetAnimation?.pairId ?: ""
            viewModel.placeOrder(FPlaceOrderRequest(quantity, orderSide.name, pairId, type.name, leverage, positionId, price, "POSITION"))
        }
            1 -> {            val accountViewModel = p1 as AccountViewModel
            val beldeNorViewModel = p2 as BeldeNorViewModel
            val onNavigate = p3 as (Destination) -> Unit
            // Both refreshes are only started here; navigation follows at once, without waiting
            // for either of them to finish.
            accountViewModel.refreshData()
            beldeNorViewModel.fetchStatus(forceRefresh = false, silent = true)
            onNavigate(Destination.Refresh)
        }
            2 -> {            val context = p1 as Context
            val settingLauncher = p2 as ActivityResultLauncher<Intent>
            val permissionLauncher = p3 as ActivityResultLauncher<String>
            // The context must be an Activity, because the rationale check below needs one.
            val activity = context as Activity
            val shouldShowRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                true
            }

            // Asks for the permission directly, otherwise opens the app's notification settings
            if (shouldShowRationale && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Opens the app's own notification settings page, identified by the package name
                // extra, and the result returns through settingLauncher.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                settingLauncher.launch(intent)
            }
        }
            else -> {            val viewBinding = p1 as SoftwareKeyboardController?
            val textFieldColors = p2 as FocusRequester
            val onClick = p3 as () -> Unit
            // A null keyboard controller is skipped, but focus is still freed and onClick still
            // runs.
            viewBinding?.hide()
            textFieldColors.freeFocus()
            onClick()
        }
        }
    }
}
