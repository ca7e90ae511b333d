// Stand-in for WCDB 2 (com.tencent.wcdb, not served): chained SELECT that reads rows into model objects
// through their TableBinding.
package com.tencent.wcdb.chaincall;

import android.database.Cursor;

import com.tencent.wcdb.base.WCDBException;
import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.core.StatementReader;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;

import java.util.ArrayList;
import java.util.List;

public class Select<T> {
    private final HandleORMOperation handle;
    private Field<T>[] fields;
    private String table;
    private Expression condition;
    private final List<OrderingTerm> orders = new ArrayList<>();
    private long limit = -1;
    private long offset = -1;

    public Select(HandleORMOperation handle) { this.handle = handle; }

    @SafeVarargs
    public final Select<T> select(Field<T>... fields) { this.fields = fields; return this; }

    public Select<T> from(String tableName) { this.table = tableName; return this; }

    public Select<T> where(Expression condition) { this.condition = condition; return this; }

    public Select<T> orderBy(OrderingTerm... orders) {
        for (OrderingTerm o : orders) this.orders.add(o);
        return this;
    }

    public Select<T> limit(long count) { this.limit = count; return this; }

    public Select<T> offset(long offset) { this.offset = offset; return this; }

    public Select<T> limit(int count) { return limit((long) count); }

    public Select<T> offset(int offset) { return offset((long) offset); }

    private String sql(List<Object> args) {
        StringBuilder sb = new StringBuilder("SELECT ");
        for (int i = 0; i < fields.length; i++) sb.append(i == 0 ? "" : ", ").append(fields[i].getName());
        sb.append(" FROM ").append(table);
        if (condition != null) {
            sb.append(" WHERE ").append(condition.getDescription());
            args.addAll(condition.getArgs());
        }
        for (int i = 0; i < orders.size(); i++) sb.append(i == 0 ? " ORDER BY " : ", ").append(orders.get(i).getDescription());
        if (limit >= 0 || offset >= 0) {
            sb.append(" LIMIT ?");
            args.add(limit);
            if (offset >= 0) {
                sb.append(" OFFSET ?");
                args.add(offset);
            }
        }
        return sb.toString();
    }

    private List<T> read(long max) {
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = handle.query(sql, args)) {
            PreparedStatement ps = StatementReader.of(cursor);
            Class<T> cls = fields[0].getTableBinding().bindingType();
            while (cursor.moveToNext() && (max < 0 || result.size() < max)) {
                result.add(fields[0].getTableBinding().extractObject(fields, ps, cls));
            }
        } catch (ReflectiveOperationException e) {
            throw new WCDBException("extractObject failed", e);
        }
        return result;
    }

    public T firstObject() {
        List<T> list = read(1);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> allObjects() { return read(-1); }
}
