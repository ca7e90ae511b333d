package log;

/**
 * Error log of the JSON helpers: off when enable is false; goes to the installed delegate, else to
 * android.util.Log.
 */
public final class Logger {
    public static boolean enable = true;
    public static LogDelegate delegate;

    private Logger() {
    }

    public static void error(String tag, String msg, Object... args) {
        if (!enable) {
            return;
        }
        if (delegate != null) {
            delegate.error(tag, msg, args);
        } else {
            android.util.Log.e(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
        }
    }
}
