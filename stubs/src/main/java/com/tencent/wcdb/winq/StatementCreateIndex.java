// Stand-in for WCDB 2 (com.tencent.wcdb, not served): CREATE INDEX, completed with its table and name by Binding.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

public class StatementCreateIndex {
    final List<String> columns = new ArrayList<>();
    boolean unique;

    public StatementCreateIndex ifNotExist() { return this; }

    public StatementCreateIndex unique() { unique = true; return this; }

    public StatementCreateIndex indexedBy(Column... indexed) {
        for (Column c : indexed) columns.add(c.getName());
        return this;
    }

    public String sql(String indexName, String table) {
        return "CREATE " + (unique ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + indexName + " ON " + table
                + "(" + String.join(", ", columns) + ")";
    }
}
