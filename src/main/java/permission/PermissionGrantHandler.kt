package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A runtime-permission request made for an activity or a fragment. request(code) asks only for the
 * permissions not yet granted (runs onGrantedListener at once when none is missing); the host passes
 * its onRequestPermissionsResult on, and the answer runs onGrantedListener when every permission was
 * granted, else onDeniedListener.
 */
class PermissionGrantHandler private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val permissions: Array<String>,
) {
    constructor(activity: Activity?, permissions: Array<String>) : this(activity, null, permissions)
    constructor(fragment: Fragment?, permissions: Array<String>) : this(null, fragment, permissions)

    @JvmField var onGrantedListener: Runnable? = null
    @JvmField var onDeniedListener: Runnable? = null
    /** Told the answer in one call, whether every permission was granted or not. */
    @JvmField var resultListener: ResultListener? = null
    private var requestCode = -1

    fun interface ResultListener {
        fun onResult(granted: Boolean)
    }

    fun request(requestCode: Int) {
        this.requestCode = requestCode
        val context = activity ?: fragment!!.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        when {
            missing.isEmpty() -> { onGrantedListener?.run(); resultListener?.onResult(true) }
            activity != null -> ActivityCompat.requestPermissions(activity, missing, requestCode)
            else -> fragment!!.requestPermissions(missing, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            onGrantedListener?.run()
        } else {
            onDeniedListener?.run()
        }
        resultListener?.onResult(granted)
    }
}
