package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /**
     * "yyyy-MM-dd HH:mm:ss" in the device's time zone to epoch milliseconds; 0 when it does not
     * parse.
     */
    public static long parseTime(String time) {
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe; Locale.US
            // keeps digit parsing fixed.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
