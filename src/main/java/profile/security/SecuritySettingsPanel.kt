/*
 * Lays out the security settings as a vertical column: a change-PIN button, a fingerprint toggle
 * that may be hidden, a lock-transaction toggle and a deactivate-account button. It holds no state
 * of its own. Switch values come in as parameters and user actions go out through the callbacks.
 * The fingerprint toggle appears only when a runtime device check passes, and that check runs
 * again on every recomposition because its result is not remembered.
 */
package profile.security

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * Suppresses the lint missing-permission warning. USE_FINGERPRINT is checked at runtime in the
 * condition below, before hasEnrolledFingerprints is called.
 */
@Suppress("MissingPermission")
@Composable
fun SecuritySettingsPanel(
    touchIdEnabled: Boolean,
    lockTransactionEnabled: Boolean,
    onChangePin: () -> Unit,
    onTouchIdChange: (Boolean) -> Unit,
    onLockTransactionChange: (Boolean) -> Unit,
    onExportData: () -> Unit,
    onDeactivateAccount: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    // The default scrollState is remembered by this composable, and a caller can pass its own to
    // keep or control the scroll position.
    Column(
        modifier = modifier
            .scrollable(scrollState, Orientation.Vertical)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // iconRes is passed on as the subtitle string id of InfoCardContent. The top padding
        // leaves 16dp above the first card.
        SettingsButton(
            labelRes = R.string.change_security_pin,
            iconRes = R.string.change_security_pin_description,
            onClick = onChangePin,
            modifier = Modifier.padding(top = 16.dp),
        )
        val context = LocalContext.current

        // The && chain stops at the first failing check: the fingerprint service exists, a secure
        // lock screen is set, the permission is granted, and at least one fingerprint is enrolled.
        // Any exception, such as a SecurityException, gives false, so the toggle is hidden instead
        // of crashing the screen.
        val canUseFingerprintManager: Boolean = try {
            val keyguardManager = ContextCompat.getSystemService(context, KeyguardManager::class.java)
            if (keyguardManager != null) {
                val fingerprintManager = ContextCompat.getSystemService(context, FingerprintManager::class.java)
                fingerprintManager != null &&
                        keyguardManager.isKeyguardSecure &&
                        ContextCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED &&
                        fingerprintManager.hasEnrolledFingerprints()
            } else {
                // Without a KeyguardManager the lock-screen check cannot run, so the toggle is
                // treated as unavailable.
                false
            }
        } catch (e: Exception) {
            false
        }

        // When this is false, touchIdEnabled and onTouchIdChange are never read.
        if (canUseFingerprintManager) {
            SettingsSwitch(
                titleResId = R.string.change_touch_id_option,
                descriptionResId = R.string.change_touch_id_description,
                onCheckedChange = onTouchIdChange,
                checked = touchIdEnabled,
            )
        }
        SettingsSwitch(
            titleResId = R.string.lock_transaction_option,
            descriptionResId = R.string.lock_transaction_description,
            onCheckedChange = onLockTransactionChange,
            checked = lockTransactionEnabled,
        )
        // The bottom padding mirrors the first button's top padding, which leaves 16dp at both
        // ends of the list.
        SettingsButton(
            labelRes = R.string.deactive_account_title,
            iconRes = R.string.deactive_account_description,
            onClick = onDeactivateAccount,
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
}
