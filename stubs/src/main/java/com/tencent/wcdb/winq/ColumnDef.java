// Stand-in for WCDB 2 (com.tencent.wcdb, not served): a column definition of CREATE TABLE.
package com.tencent.wcdb.winq;

public class ColumnDef {
    final Column column;
    final ColumnType type;
    final StringBuilder constraints = new StringBuilder();

    public ColumnDef(Column column, ColumnType type) {
        this.column = column;
        this.type = type;
    }

    public ColumnDef constraint(ColumnConstraint constraint) {
        constraints.append(constraint.sql);
        return this;
    }

    public Column getColumn() { return column; }

    public String getDescription() { return column.getName() + " " + type.sql() + constraints; }
}
