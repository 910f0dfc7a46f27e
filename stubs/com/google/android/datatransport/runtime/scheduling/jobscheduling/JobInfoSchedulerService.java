// Stand-in for Firebase datatransport's JobInfoSchedulerService (obfuscated members): compile-only, named by UiTaskRunnable's library branches.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {
    public static int a;

    public void jobFinished(JobParameters params, boolean wantsReschedule) {
    }
}
