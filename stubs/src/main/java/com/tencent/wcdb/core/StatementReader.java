// Part of the WCDB 2 stand-in: gives the chain-call classes a PreparedStatement over a Cursor.
package com.tencent.wcdb.core;

import android.database.Cursor;

public final class StatementReader {
    private StatementReader() { }

    public static PreparedStatement of(Cursor cursor) { return new PreparedStatement(cursor); }
}
