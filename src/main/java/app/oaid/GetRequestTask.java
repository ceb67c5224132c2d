/*
 * Sends a single GET for a report URL on whichever thread runs it and prints the body. On any
 * failure during the first attempt, a Timer runs RetryTask after 10 seconds, which resubmits the
 * same URL through the reporter with retry off. Each URL is therefore tried at most twice.
 */
package app.oaid;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

class GetRequestTask implements Runnable
{
    final ActionReporter reporter;
    final String url;
    /**
     * True only for the first attempt; decides whether a failure schedules a retry.
     */
    final boolean retry;

    GetRequestTask(ActionReporter reporter, String url, boolean isFirst)
    {
        super();
        this.reporter = reporter;
        this.url = url;
        this.retry = isFirst;
    }

    @Override
    public void run() {

        HttpURLConnection conn = null;
        try{
            final URL u = new URL(url);

            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestProperty("Content-type","text/html");
            conn.setRequestProperty("Accept-Charset","utf-8");
            conn.setRequestProperty("contentType","utf-8");


            // getInputStream throws for HTTP error statuses as well as network errors, so both
            // reach the retry path below.
            InputStream is = conn.getInputStream();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"));
            final StringBuilder builder = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) { builder.append(line); }
            System.out.println("--ip--："+builder);
        } catch (Exception e) {
            e.printStackTrace();
            // 首次失败时 10 秒后再发一次
            if (retry) {
                Timer timer = new Timer();
                // The delay is 10000 ms; RetryTask reads url and reporter from this task to build
                // the second attempt.
                timer.schedule(new RetryTask(this), 10000);
            }
        } finally {
            if(conn != null){ conn.disconnect(); }
        }
    }
}
