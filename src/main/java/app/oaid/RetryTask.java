/*
 * TimerTask that, when it fires, resubmits a failed GetRequestTask's URL through its reporter on a
 * new thread, with retry turned off.
 */
package app.oaid;

import java.util.TimerTask;

class RetryTask extends TimerTask
{
    final GetRequestTask task;

    RetryTask(GetRequestTask task)
    {
        this.task = task;
    }

    @Override
    public void run() {
        System.out.println("发送失败再发一次");
        System.out.println(task.url);
        task.reporter.requestAsync(task.url, false);
    }
}
