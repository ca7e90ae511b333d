package log;

/**
 * Where Logger sends its lines once an app installs one (GsonUtils.setLogDelegate).
 */
public interface LogDelegate {
    void error(String tag, String msg, Object... args);
}
