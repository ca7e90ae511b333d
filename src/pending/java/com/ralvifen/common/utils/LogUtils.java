/*
 * Decides whether log messages are written, using two switches: the DEBUG flag and an atomic
 * file-logging flag, which canLog combines. Messages that pass are routed to LogRouter adapters.
 * init must run first: it stores the context and OEM id, adds a logcat adapter in debug mode,
 * restores the file-logging switch from SharedPreferences and, when that switch is on, resolves
 * LOG_PATH and attaches a FileLogAdapter. enableLogToFile changes the switch at runtime and saves
 * it. uploadLog zips the numbered csv logs in LOG_PATH on a background thread and passes the
 * archive to a callback.
 */
package com.ralvifen.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FileLogAdapter;
import com.orhanobut.logger.LogAdapter;
import unnamed.LogRouter;

/**
 *
 * 封装了会根据开关条件决定是否记录log的logger,接口与Log类相对应
 *
 */
public class LogUtils {

    public static final String TAG = "LogUtils";
    /**
     * Set by init or setDebug; on its own it lets canLog pass, and in init it decides whether the
     * logcat adapter is attached.
     */
    public static boolean DEBUG = false;

    /**
     * Restored from preferences in init and changed by enableLogToFile or enableLog; when true,
     * canLog also passes even with DEBUG off.
     */
    public static final AtomicBoolean enableLogFile = new AtomicBoolean(false);

    /**
     * Preference key, inside the LOG_SETTING_FILE preferences, that keeps the file-logging switch
     * across restarts.
     */
    public static final String ENABLED_TRACE_LOG = "enabled_trace_log";
    public static final String LOG_SETTING_FILE = "local_log_settings";

    public static Context s_context;
    public static String s_oemId;
    /**
     * Directory for log files, resolved through StorageUtils.getCacheDirectory; uploadLog reads
     * its csv files from here.
     */
    public static String LOG_PATH;

    /**
     * Null until init runs; while null, enableLogToFile changes the switch without saving it.
     */
    public static SharedPreferences sp;

    public static LogAdapter logcatAdapter;
    public static LogAdapter diskLogAdapter;

    public static boolean canLog() {
        return DEBUG || enableLogFile.get();
    }

    public static boolean canLogToFile() {
        return enableLogFile.get();
    }

    public static void d(String tag, String msg) {
        canLog();
    }

    public static void e(String tag, String msg) {
        if (canLog()) {
            LogRouter.error(tag,msg);
        }
    }

    /**
     * Sets the flag directly: unlike enableLogToFile, it neither attaches the disk adapter nor
     * saves the choice.
     */
    public static void enableLog() {
        enableLogFile.set(true);
    }

    public static void enableLogToFile(boolean enable) {
        // Acts only when the value really changes, so repeated calls with the same value neither
        // add the disk adapter again nor rewrite preferences.
        if(enableLogFile.get() != enable) {
            enableLogFile.set(enable);
            if (enable) {
                // The path is resolved only once and needs s_context, which only init sets.
                if (TextUtils.isEmpty(LOG_PATH)) {
                    LOG_PATH = StorageUtils.getCacheDirectory(s_context, s_oemId);
                    if(DEBUG) d(TAG, "LOG_PATH = " + LOG_PATH);
                }

                // The same adapter instance is reused on every later enable.
                if (diskLogAdapter == null) {
                    diskLogAdapter = new FileLogAdapter();
                }
                LogRouter.addLogAdapter(diskLogAdapter);
            } else if (diskLogAdapter != null){
                // Disabling goes through LogRouter.clearLogAdapters rather than removing only
                // diskLogAdapter.
                LogRouter.clearLogAdapters();
            }

            if (sp != null) {
                // apply() writes in the background; init reads the saved value on the next start.
                sp.edit().putBoolean(ENABLED_TRACE_LOG, enable).apply();
            }
        }
    }

    public static String getStackTrace() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // Skips the first four frames, so the text begins further out from this helper; each
        // remaining frame becomes one tab-indented "at" line.
        for (int i = 4; i < stackTrace.length; i++) {
            sb.append("\tat ").append(stackTrace[i]).append('\n');
        }
        return sb.toString();
    }

    public static void i(String tag, String msg) {
        canLog();
    }

    /**
     * Must run before the other calls that need s_context or sp. It stores the arguments, adds the
     * logcat adapter only in debug mode, then restores the file-logging switch from private
     * preferences.
     */
    public static void init(Context context, String oemId, boolean isDebug) {
        DEBUG = isDebug;
        s_context = context;
        s_oemId = oemId;

        if (isDebug) {
            logcatAdapter = new LogcatLogAdapter();
            LogRouter.addLogAdapter(logcatAdapter);
        }

        sp = context.getSharedPreferences(LOG_SETTING_FILE, Context.MODE_PRIVATE);
        boolean enabled = sp != null
                && sp.getBoolean(ENABLED_TRACE_LOG, false);
        enableLogFile.set(enabled);

        // When the saved switch is on, the path is resolved at once and a new FileLogAdapter is
        // created and attached.
        if(enableLogFile.get()) {
            LOG_PATH = StorageUtils.getCacheDirectory(context, oemId);
            if(DEBUG) d(TAG, "LOG_PATH = " + LOG_PATH);

            diskLogAdapter = new FileLogAdapter();
            LogRouter.addLogAdapter(diskLogAdapter);
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Passes throwException as false, so this overload never throws.
     */
    public static void printStackTrace(Throwable e) {
        printStackTrace(e, false);
    }

    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }

    @SuppressLint("StaticFieldLeak")
    public static void uploadLog(IFileUploader fileUploader) {
        new AsyncTask<Void, Void, File>() {
            @Override
            public File doInBackground(Void... params) {
                // 收集所有日志文件并打包成zip
                List<File> files = new ArrayList<>();
                // Collects logs_0.csv, logs_1.csv and so on, stopping at the first missing index;
                // if logs_0 and logs_1 exist but logs_2 does not, two files are taken, and any
                // file after a gap is skipped.
                int i = 0;
                File file = new File(LOG_PATH, String.format("%s_%s.csv", "logs", i));
                while (file.exists()) {
                    files.add(file);
                    file = new File(LOG_PATH, String.format("%s_%s.csv", "logs", ++i));
                }
                File target = null;
                if (!files.isEmpty()) {
                    // The current time in the name keeps each archive from overwriting an earlier
                    // one.
                    target = new File(LOG_PATH, "log_target_" + System.currentTimeMillis() + ".zip");
                    try {
                        ZipUtils.zipFiles(files, target);
                        // The source files are deleted only if zipFiles returns without an
                        // IOException; on failure they stay, and target is still returned.
                        for (File f : files) {
                            f.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Null when no csv files were found.
                return target;
            }

            @Override
            public void onPostExecute(File file) {
                // The uploader receives null when there was nothing to archive.
                if (fileUploader != null) {
                    fileUploader.onZipFile(file);
                }
                d(TAG, "file = " + (file == null ? "" : file.getAbsolutePath()));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void v(String tag, String msg) {
        if (canLog()) {
            LogRouter.verbose(tag,msg);
        }
    }

    public static void w(String tag, String msg) {
        if (canLog()) {
            LogRouter.warn(tag,msg);
        }
    }

    /**
     * Checks canLog before calling getStackTrace, so no stack is captured while logging is off;
     * the stack text is appended to msg and sent through the two-argument overload.
     */
    public static void d(String tag, String msg, boolean stack) {
        if (canLog()) {
            d(tag, msg + (stack ? getStackTrace() : ""));
        }
    }

    public static void i(String tag, String msg, boolean stack) {
        if (canLog()) {
            i(tag, msg + (stack ? getStackTrace() : ""));
        }
    }

    /**
     * Throws a RuntimeException wrapping e only when throwException is set and debug mode is on;
     * otherwise it prints the trace and ignores an OutOfMemoryError raised while printing. A null
     * e does nothing.
     */
    public static void printStackTrace(Throwable e, boolean throwException) {
        if (e != null) {
            if (throwException && isDebug()) {
                throw new RuntimeException(e);
            } else {
                try {
                    e.printStackTrace();
                } catch (OutOfMemoryError e1) {
                    // just ignore
                }
            }
        }
    }

    public static void e(String tag, String msg, boolean stack) {
        if (canLog()) {
            e(tag, msg + (stack ? getStackTrace() : ""));
        }
    }

    public static void v(String tag, String msg, boolean stack) {
        if (canLog()) {
            v(tag, msg + (stack ? getStackTrace() : ""));
        }
    }

    public static void w(String tag, String msg, boolean stack) {
        if (canLog()) {
            w(tag, msg + (stack ? getStackTrace() : ""));
        }
    }

    /**
     * Hands the throwable to LogRouter.error together with the message.
     */
    public static void e(String tag, String msg, Throwable e) {
        if (canLog()) {
            LogRouter.error(tag,e,msg);
        }
    }

    @Deprecated
    public static void w(String tag, String msg, Throwable e) {
        // This warn overload sends the throwable to LogRouter.error, the same path as e(tag, msg,
        // e).
        if (canLog()) {
            LogRouter.error(tag,e,msg);
        }
    }

    /**
     * Receives the archive built by uploadLog on the main thread, or null when no logs existed.
     */
    public interface IFileUploader {
        void onZipFile(File zipFile);
    }
}
