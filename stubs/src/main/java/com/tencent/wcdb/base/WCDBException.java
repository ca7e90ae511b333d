// Stand-in for WCDB 2 (com.tencent.wcdb, not served by the registry): error raised by the database layer.
package com.tencent.wcdb.base;

public class WCDBException extends RuntimeException {
    public WCDBException(String message) { super(message); }
    public WCDBException(String message, Throwable cause) { super(message, cause); }
}
