// Stand-in for WCDB 2 (com.tencent.wcdb, not served): one ORDER BY term.
package com.tencent.wcdb.winq;

public class OrderingTerm {
    final String sql;

    public OrderingTerm(Column column, Order order) {
        this.sql = column.getName() + (order == Order.Desc ? " DESC" : " ASC");
    }

    public String getDescription() { return sql; }
}
