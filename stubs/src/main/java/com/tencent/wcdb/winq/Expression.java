// Stand-in for WCDB 2 (com.tencent.wcdb, not served): a WHERE expression kept as SQL text with its bound values.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

public class Expression {
    final String sql;
    final List<Object> args;

    public Expression(String sql, List<Object> args) {
        this.sql = sql;
        this.args = args;
    }

    public String getDescription() { return sql; }

    public List<Object> getArgs() { return args; }

    private Expression join(String op, Expression other) {
        List<Object> all = new ArrayList<>(args);
        all.addAll(other.args);
        return new Expression("(" + sql + ") " + op + " (" + other.sql + ")", all);
    }

    public Expression and(Expression other) { return join("AND", other); }

    public Expression or(Expression other) { return join("OR", other); }

    public Expression not() { return new Expression("NOT (" + sql + ")", args); }
}
