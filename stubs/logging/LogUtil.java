// Stand-in for the ads library's log helper: a message with a number goes to android.util.Log.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void i(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
