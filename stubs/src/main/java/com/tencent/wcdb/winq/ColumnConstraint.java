// Stand-in for WCDB 2 (com.tencent.wcdb, not served): column constraint text.
package com.tencent.wcdb.winq;

public class ColumnConstraint {
    final StringBuilder sql = new StringBuilder();

    public ColumnConstraint primaryKey() { sql.append(" PRIMARY KEY"); return this; }
    public ColumnConstraint autoIncrement() { sql.append(" AUTOINCREMENT"); return this; }
    public ColumnConstraint unique() { sql.append(" UNIQUE"); return this; }
    public ColumnConstraint notNull() { sql.append(" NOT NULL"); return this; }
}
