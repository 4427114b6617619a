package com.evnotra.crazy.push;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.evnotra.crazy.utils.DataRefreshHelper;
import com.evnotra.crazy.utils.DebugLog;

/**
 * JobScheduler first appeared in Lollipop, and this service must only be scheduled on that level
 * or later.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PushJobService extends JobService {

  @Override
  public boolean onStartJob(JobParameters params) {
    DebugLog.logInfoWithTag("JobService", "onStartJob");
    DataRefreshHelper.updateData(this);
    DataRefreshHelper.refreshAll(this);
    // Returning false tells the system the job is complete, so both refresh calls are expected to
    // return quickly or hand off their own work.
    return false; // Answers the question: "Is there still work going on?"
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    DebugLog.logInfoWithTag("JobService", "onStopJob");
    // A true result asks the system to reschedule the job after it is stopped early.
    return true; // Answers the question: "Should this job be retried?"
  }
}
