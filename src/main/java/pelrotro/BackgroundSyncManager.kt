/*
 * Schedules one background sync job with the platform JobScheduler when the registered SDK
 * instances allow it. scheduleBackgroundSync reads the shared instance map and asks SyncUtils
 * whether syncing is allowed. If it is, it takes the largest configured interval from SyncUtils
 * and passes it to scheduleSyncJob. All of this runs under one lock, so concurrent callers are
 * serialised. scheduleSyncJob builds a job for PushAmpSyncJob with a fixed job id, so each new
 * schedule call replaces any pending job with that id.
 */
package pelrotro

import android.Manifest
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import app.factory.InstanceManager

import com.moengage.pushamp.internal.PushAmpSyncJob

import java.util.concurrent.TimeUnit

import logger.Logger

import utils.applyNetworkConstraints
import utils.hasPermission

internal object BackgroundSyncManager {

    /**
     * Monitor held by scheduleBackgroundSync; scheduleSyncJob takes no lock when called directly.
     */
    val lock = Any()

    fun scheduleBackgroundSync(context: Context) {
        synchronized(lock) {
            try {
                val sdkInstances = InstanceManager.sdkInstances
                // Nothing is scheduled when shouldSync is false, for example when no instance has
                // the module enabled.
                if (SyncUtils.shouldSync(context, sdkInstances)) {
                    val syncInterval = SyncUtils.maxSyncInterval(sdkInstances)
                    scheduleSyncJob(context, syncInterval)
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the background callback never throws from
                // here.
                Logger.print(1, e, ScheduleBackgroundSyncLog)
            }
        }
    }

    /**
     * Example: syncInterval 3600000 gives a minimum latency of one hour and a deadline of 7200000
     * ms, both counted from scheduling.
     */
    @SuppressLint("MissingPermission")
    fun scheduleSyncJob(context: Context, syncInterval: Long) {
        Logger.print { ScheduleSyncJobLog() }
        val componentName = ComponentName(context, PushAmpSyncJob::class.java)
        // The deadline is relative: run at the latest one hour after the minimum latency.
        val builder = JobInfo.Builder(92001, componentName)
            .setOverrideDeadline(syncInterval + TimeUnit.HOURS.toMillis(1))
            .setMinimumLatency(syncInterval)

        context.applyNetworkConstraints(builder)

        // JobScheduler rejects persisted jobs from apps lacking this permission, so the flag is
        // set only when the permission is held.
        if (context.hasPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            builder.setPersisted(true)
        }

        // The scheduler returns RESULT_SUCCESS or RESULT_FAILURE, and that result is only logged.
        val result = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .schedule(builder.build())

        Logger.print { "PelroTro_5.0.1_BackgroundSyncManager scheduleSyncJob() : Schedule Result $result" }
    }

    private object ScheduleBackgroundSyncLog : Function0<String> {
        override fun invoke(): String =
            "PelroTro_5.0.1_BackgroundSyncManager scheduleBackgroundSync() : "
    }

    private object ScheduleSyncJobLog : Function0<String> {
        override fun invoke(): String =
            "PelroTro_5.0.1_BackgroundSyncManager scheduleSyncJob() : "
    }
}
