// Stand-in for the marketing SDK's job and permission helpers (not served): only what the tree calls.
package utils

import android.app.job.JobInfo
import android.content.Context
import android.content.pm.PackageManager

/** The job runs only with a network connection. */
fun Context.applyNetworkConstraints(builder: JobInfo.Builder) {
    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
}

fun Context.hasPermission(permission: String): Boolean =
    checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
