// Stand-in for the marketing SDK's background push sync job (not served): the marketing service
// is absent, so a scheduled run finishes at once with nothing to fetch.
package com.moengage.pushamp.internal

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log

class PushAmpSyncJob : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        Log.d("MoEngage", "PushAmpSyncJob onStartJob() : nothing to sync")
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
