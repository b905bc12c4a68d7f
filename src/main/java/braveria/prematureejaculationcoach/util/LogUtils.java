/*
 * Wraps android.util.Log with one method per level. Each forwards only when
 * Configuration.isDebugMode() is true and StringUtils.isNotBlank accepts the message, so blank
 * messages are dropped.
 */
package braveria.prematureejaculationcoach.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();

    public static void i(String tag, String msg) {
        if (Configuration.isDebugMode() && StringUtils.isNotBlank(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (Configuration.isDebugMode() && StringUtils.isNotBlank(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Configuration.isDebugMode() && StringUtils.isNotBlank(msg)) {
            Log.e(tag, msg);
        }
    }

    /**
     * The Throwable is logged only with a non-blank msg; a blank message drops the stack trace as
     * well.
     */
    public static void e(String tag, String msg, Throwable e) {
        if (Configuration.isDebugMode() && StringUtils.isNotBlank(msg)) {
            Log.e(tag, msg, e);
        }
    }

    public static void v(String tag, String msg) {
        if (Configuration.isDebugMode() && StringUtils.isNotBlank(msg)) {
            Log.v(tag, msg);
        }
    }
}
