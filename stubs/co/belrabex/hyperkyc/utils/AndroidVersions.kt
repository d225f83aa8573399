// Stand-in for the HyperKyc SDK's Android version checks (SDK core not served).
package co.belrabex.hyperkyc.utils

import android.os.Build

/** True on Android 8.0 (API 26) and later. */
val isAndroid8Plus: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
