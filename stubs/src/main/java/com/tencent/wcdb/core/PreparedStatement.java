// Stand-in for WCDB 2 (com.tencent.wcdb, not served): binds values into an Android SQLiteStatement (1-based)
// or reads columns of the current Cursor row (0-based), as WCDB's PreparedStatement does.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.winq.ColumnType;

public class PreparedStatement {
    private final SQLiteStatement statement;
    private final Cursor cursor;

    PreparedStatement(SQLiteStatement statement) { this.statement = statement; this.cursor = null; }

    PreparedStatement(Cursor cursor) { this.statement = null; this.cursor = cursor; }

    public void bindInteger(long value, int index) { statement.bindLong(index, value); }
    public void bindInteger(int value, int index) { statement.bindLong(index, value); }
    public void bindBool(boolean value, int index) { statement.bindLong(index, value ? 1 : 0); }
    public void bindDouble(double value, int index) { statement.bindDouble(index, value); }
    public void bindText(String value, int index) { statement.bindString(index, value); }
    public void bindBLOB(byte[] value, int index) { statement.bindBlob(index, value); }
    public void bindNull(int index) { statement.bindNull(index); }

    public int getInt(int index) { return cursor.getInt(index); }
    public long getLong(int index) { return cursor.getLong(index); }
    public boolean getBool(int index) { return cursor.getLong(index) != 0; }
    public double getDouble(int index) { return cursor.getDouble(index); }
    public float getFloat(int index) { return cursor.getFloat(index); }
    public String getText(int index) { return cursor.getString(index); }
    public byte[] getBLOB(int index) { return cursor.getBlob(index); }

    public ColumnType getColumnType(int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER: return ColumnType.Integer;
            case Cursor.FIELD_TYPE_FLOAT: return ColumnType.Float;
            case Cursor.FIELD_TYPE_STRING: return ColumnType.Text;
            case Cursor.FIELD_TYPE_BLOB: return ColumnType.BLOB;
            default: return ColumnType.Null;
        }
    }
}
