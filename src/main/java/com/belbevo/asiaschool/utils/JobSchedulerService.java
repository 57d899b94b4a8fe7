/*
 * Handles a scheduled job by posting its JobParameters to a Handler, which shows a toast and then
 * calls jobFinished without asking for a reschedule.
 */
package com.belbevo.asiaschool.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

@RequiresApi
public class JobSchedulerService extends JobService
{
    private Handler messageHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message message)
        {
            Toast.makeText(getApplicationContext(), "JobService task running", Toast.LENGTH_SHORT).show();
            jobFinished((JobParameters) message.obj, false);
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        // Returning true tells the system the job keeps running until the handler calls
        // jobFinished.
        messageHandler.sendMessage(Message.obtain(messageHandler, 1, jobParameters));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        messageHandler.removeMessages(1);
        // Pending messages with what 1 are dropped, and returning false asks the system not to
        // reschedule the job.
        return false;
    }
}
