// Stand-in for WCDB 2 (com.tencent.wcdb, not served): a database file opened with Android's own SQLite.
// The cipher key is kept but not applied (Android's SQLite has no SQLCipher); trace hooks are called for
// each exception raised through them.
package com.tencent.wcdb.core;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.wcdb.base.WCDBException;

import java.io.File;

public class Database extends HandleORMOperation {
    public interface SQLTracer {
        void onTrace(long tag, String path, long handleId, String sql, String info);
    }

    public interface PerformanceInfo {
    }

    public static class PerformanceInfoImpl implements PerformanceInfo {
        public long costInNanoseconds;
    }

    public interface PerformanceTracer {
        void onTrace(long tag, String path, long handleId, String sql, PerformanceInfoImpl info);
    }

    public interface ExceptionTracer {
        void onTrace(WCDBException exception);
    }

    public interface CorruptionNotification {
        void onCorrupted(Database database);
    }

    private final String path;
    private SQLiteDatabase db;
    private byte[] cipherKey;
    private ExceptionTracer exceptionTracer;

    public Database(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    @Override
    protected synchronized SQLiteDatabase sqlite() {
        if (db == null || !db.isOpen()) {
            File parent = new File(path).getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try {
                db = SQLiteDatabase.openOrCreateDatabase(path, null);
            } catch (RuntimeException e) {
                WCDBException ex = new WCDBException("open " + path + " failed", e);
                if (exceptionTracer != null) exceptionTracer.onTrace(ex);
                throw ex;
            }
        }
        return db;
    }

    public boolean canOpen() {
        try {
            return sqlite().isOpen();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean isOpened() { return db != null && db.isOpen(); }

    public synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public void setCipherKey(byte[] key) { this.cipherKey = key; }

    public void traceSQL(SQLTracer tracer) { }

    public void tracePerformance(PerformanceTracer tracer) { }

    public void traceException(ExceptionTracer tracer) { this.exceptionTracer = tracer; }

    public void setNotificationWhenCorrupted(CorruptionNotification notification) { }
}
