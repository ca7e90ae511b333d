// Stand-in for WCDB 2 (com.tencent.wcdb, not served): a named column and the comparisons built on it.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Column {
    protected final String name;

    public Column(String name) { this.name = name; }

    public String getName() { return name; }

    public String getDescription() { return name; }

    private Expression op(String op, Object value) {
        if (value instanceof Boolean) value = ((Boolean) value) ? 1L : 0L;
        return new Expression(name + " " + op + " ?", new ArrayList<>(Collections.singletonList(value)));
    }

    public Expression eq(Object value) { return value == null ? isNull() : op("=", value); }
    public Expression eq(long value) { return op("=", value); }
    public Expression eq(String value) { return value == null ? isNull() : op("=", value); }
    public Expression eq(boolean value) { return op("=", value ? 1L : 0L); }
    public Expression notEq(Object value) { return value == null ? notNull() : op("!=", value); }
    public Expression notEq(long value) { return op("!=", value); }
    public Expression notEq(String value) { return value == null ? notNull() : op("!=", value); }
    public Expression gt(long value) { return op(">", value); }
    public Expression gt(Object value) { return op(">", value); }
    public Expression lt(long value) { return op("<", value); }
    public Expression lt(Object value) { return op("<", value); }
    public Expression ge(long value) { return op(">=", value); }
    public Expression ge(Object value) { return op(">=", value); }
    public Expression le(long value) { return op("<=", value); }
    public Expression le(Object value) { return op("<=", value); }
    public Expression like(String pattern) { return op("LIKE", pattern); }
    public Expression isNull() { return new Expression(name + " IS NULL", new ArrayList<>()); }
    public Expression notNull() { return new Expression(name + " IS NOT NULL", new ArrayList<>()); }

    private Expression list(String op, Collection<?> values) {
        StringBuilder sb = new StringBuilder(name).append(' ').append(op).append(" (");
        List<Object> args = new ArrayList<>();
        int i = 0;
        for (Object v : values) {
            sb.append(i++ == 0 ? "?" : ", ?");
            args.add(v);
        }
        return new Expression(sb.append(')').toString(), args);
    }

    public Expression in(Collection<?> values) { return list("IN", values); }
    public Expression in(Object... values) { return list("IN", flatten(values)); }
    public Expression in(int... values) { List<Object> l = new ArrayList<>(); for (int v : values) l.add(v); return list("IN", l); }
    public Expression in(long... values) { List<Object> l = new ArrayList<>(); for (long v : values) l.add(v); return list("IN", l); }
    public Expression in(String... values) { return list("IN", Arrays.asList((Object[]) values)); }
    public Expression notIn(Collection<?> values) { return list("NOT IN", values); }
    public Expression notIn(Object... values) { return list("NOT IN", flatten(values)); }
    public Expression notIn(int... values) { List<Object> l = new ArrayList<>(); for (int v : values) l.add(v); return list("NOT IN", l); }
    public Expression notIn(long... values) { List<Object> l = new ArrayList<>(); for (long v : values) l.add(v); return list("NOT IN", l); }
    public Expression notIn(String... values) { return list("NOT IN", Arrays.asList((Object[]) values)); }

    /** A lone array or collection argument (as Kotlin passes an Array<Int>) stands for its elements. */
    private static Collection<?> flatten(Object[] values) {
        if (values.length == 1 && values[0] instanceof Object[]) return Arrays.asList((Object[]) values[0]);
        if (values.length == 1 && values[0] instanceof Collection) return (Collection<?>) values[0];
        return Arrays.asList(values);
    }

    public OrderingTerm order(Order order) { return new OrderingTerm(this, order); }

    /** Aggregate SUM over this column, usable as a result column of a value query. */
    public Column sum() { return new Column("SUM(" + name + ")"); }
    public Column count() { return new Column("COUNT(" + name + ")"); }
    public Column max() { return new Column("MAX(" + name + ")"); }
    public Column min() { return new Column("MIN(" + name + ")"); }
}
