// Stand-in for WCDB 2 (com.tencent.wcdb, not served): the ORM operations of a database, carried out on
// Android's own SQLite with every value passed as a bound parameter.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.base.WCDBException;
import com.tencent.wcdb.chaincall.Select;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class HandleORMOperation {

    protected abstract SQLiteDatabase sqlite();

    public <T> boolean createTable(String tableName, TableBinding<T> binding) {
        SQLiteDatabase db = sqlite();
        try {
            db.beginTransaction();
            for (String sql : binding.baseBinding().createSql(tableName)) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            throw new WCDBException("createTable " + tableName + " failed", e);
        } finally {
            db.endTransaction();
        }
    }

    public boolean tableExist(String tableName) {
        try (Cursor c = sqlite().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName})) {
            return c.moveToFirst();
        }
    }

    public void dropTable(String tableName) {
        sqlite().execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    // ---- insert ----

    private <T> void insert(String verb, Collection<T> objects, Field<T>[] fields, String tableName) {
        if (objects == null || objects.isEmpty()) return;
        SQLiteDatabase db = sqlite();
        TableBinding<T> binding = fields[0].getTableBinding();
        db.beginTransaction();
        try {
            for (T object : objects) {
                List<Field<T>> used = new ArrayList<>();
                boolean autoIncrement = binding.isAutoIncrement(object);
                for (Field<T> f : fields) {
                    if (autoIncrement && f.isAutoIncrement()) continue;
                    used.add(f);
                }
                StringBuilder sql = new StringBuilder(verb).append(" INTO ").append(tableName).append(" (");
                StringBuilder values = new StringBuilder();
                for (int i = 0; i < used.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(used.get(i).getName());
                    values.append(i == 0 ? "?" : ", ?");
                }
                sql.append(") VALUES (").append(values).append(')');
                SQLiteStatement st = db.compileStatement(sql.toString());
                PreparedStatement ps = new PreparedStatement(st);
                for (int i = 0; i < used.size(); i++) {
                    binding.bindField(object, used.get(i), i + 1, ps);
                }
                long rowId = st.executeInsert();
                st.close();
                if (autoIncrement && rowId != -1) {
                    binding.setLastInsertRowId(object, rowId);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public <T> void insertObject(T object, Field<T>[] fields, String tableName) {
        insert("INSERT", Collections.singletonList(object), fields, tableName);
    }

    public <T> void insertObjects(Collection<T> objects, Field<T>[] fields, String tableName) {
        insert("INSERT", objects, fields, tableName);
    }

    public <T> void insertOrReplaceObject(T object, Field<T>[] fields, String tableName) {
        insert("INSERT OR REPLACE", Collections.singletonList(object), fields, tableName);
    }

    public <T> void insertOrReplaceObjects(Collection<T> objects, Field<T>[] fields, String tableName) {
        insert("INSERT OR REPLACE", objects, fields, tableName);
    }

    public <T> void insertOrIgnoreObject(T object, Field<T>[] fields, String tableName) {
        insert("INSERT OR IGNORE", Collections.singletonList(object), fields, tableName);
    }

    public <T> void insertOrIgnoreObjects(Collection<T> objects, Field<T>[] fields, String tableName) {
        insert("INSERT OR IGNORE", objects, fields, tableName);
    }

    // ---- update ----

    public <T> void updateObject(T object, Field<T>[] fields, String tableName, Expression condition) {
        updateObject(object, fields, tableName, condition, null, -1);
    }

    public <T> void updateObject(T object, Field<T> field, String tableName, Expression condition) {
        updateObject(object, singleField(field), tableName, condition, null, -1);
    }

    public <T> void updateObject(T object, Field<T>[] fields, String tableName) {
        updateObject(object, fields, tableName, null, null, -1);
    }

    public <T> void updateObject(T object, Field<T> field, String tableName) {
        updateObject(object, singleField(field), tableName, null, null, -1);
    }

    public <T> void updateObject(T object, Field<T>[] fields, String tableName, Expression condition, OrderingTerm order, long limit) {
        TableBinding<T> binding = fields[0].getTableBinding();
        StringBuilder sql = new StringBuilder("UPDATE ").append(tableName).append(" SET ");
        for (int i = 0; i < fields.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(fields[i].getName()).append(" = ?");
        }
        if (condition != null) sql.append(" WHERE ").append(condition.getDescription());
        SQLiteStatement st = sqlite().compileStatement(sql.toString());
        try {
            PreparedStatement ps = new PreparedStatement(st);
            for (int i = 0; i < fields.length; i++) {
                binding.bindField(object, fields[i], i + 1, ps);
            }
            if (condition != null) bindArgs(st, condition.getArgs(), fields.length + 1);
            st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Field<T>[] singleField(Field<T> field) {
        Field<T>[] fields = (Field<T>[]) new Field[1];
        fields[0] = field;
        return fields;
    }

    // ---- delete ----

    public void deleteObjects(String tableName) {
        deleteObjects(tableName, null);
    }

    public void deleteObjects(String tableName, Expression condition) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(tableName);
        if (condition != null) sql.append(" WHERE ").append(condition.getDescription());
        SQLiteStatement st = sqlite().compileStatement(sql.toString());
        try {
            if (condition != null) bindArgs(st, condition.getArgs(), 1);
            st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    // ---- select ----

    public <T> Select<T> prepareSelect() {
        return new Select<>(this);
    }

    public <T> T getFirstObject(Field<T>[] fields, String tableName, Expression condition) {
        return this.<T>prepareSelect().select(fields).from(tableName).where(condition).firstObject();
    }

    public <T> List<T> getAllObjects(Field<T>[] fields, String tableName, Expression condition) {
        return this.<T>prepareSelect().select(fields).from(tableName).where(condition).allObjects();
    }

    public <T> List<T> getAllObjects(Field<T>[] fields, String tableName) {
        return this.<T>prepareSelect().select(fields).from(tableName).allObjects();
    }

    /** Runs a query with bound values; used by Select. */
    public Cursor query(String sql, List<Object> args) {
        String[] strArgs = new String[args.size()];
        for (int i = 0; i < strArgs.length; i++) {
            Object v = args.get(i);
            if (v instanceof Boolean) v = ((Boolean) v) ? 1 : 0;
            strArgs[i] = v == null ? null : String.valueOf(v);
        }
        return sqlite().rawQuery(sql, strArgs);
    }

    static void bindArgs(SQLiteStatement st, List<Object> args, int start) {
        int index = start;
        for (Object v : args) {
            if (v == null) st.bindNull(index);
            else if (v instanceof byte[]) st.bindBlob(index, (byte[]) v);
            else if (v instanceof Double || v instanceof Float) st.bindDouble(index, ((Number) v).doubleValue());
            else if (v instanceof Number) st.bindLong(index, ((Number) v).longValue());
            else if (v instanceof Boolean) st.bindLong(index, ((Boolean) v) ? 1 : 0);
            else st.bindString(index, String.valueOf(v));
            index++;
        }
    }
}
