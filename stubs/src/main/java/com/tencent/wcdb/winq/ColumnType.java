// Stand-in for WCDB 2 (com.tencent.wcdb, not served): SQLite column types.
package com.tencent.wcdb.winq;

public enum ColumnType {
    Null, Integer, Float, Text, BLOB;

    public String sql() {
        switch (this) {
            case Integer: return "INTEGER";
            case Float: return "REAL";
            case Text: return "TEXT";
            case BLOB: return "BLOB";
            default: return "";
        }
    }
}
