package com.evnotra.crazy.push;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.evnotra.crazy.utils.Constant;

/**
 * Schedules PushJobService, which refreshes the app's data in the background while the app is
 * closed: scheduled when the main screen is left, cancelled when the app starts again.
 */
public class PushJobScheduler {

    private static final int JOB_ID = 10001;

    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, PushJobService.class))
                .setPeriodic(Constant.SYNC_TIME_NORUNNING)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        scheduler.schedule(job);
    }

    public static void cancel(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancel(JOB_ID);
        }
    }
}
