/*
 * Enqueues one work item, such as one from BitmapJobCompat.newJobWorkItem, under a job description
 * on the given scheduler.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

public final class JobSchedulerCompat {

    public static void enqueueWorkItem(JobScheduler js, JobInfo info, JobWorkItem work) {
        js.enqueue(info, work);
    }
}
