// Stand-in for WCDB 2 (com.tencent.wcdb, not served): column definitions and indexes of a table, turned into DDL.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.StatementCreateIndex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Binding {
    private final Map<String, ColumnDef> columnDefs = new LinkedHashMap<>();
    private final Map<String, StatementCreateIndex> indexes = new LinkedHashMap<>();
    private final Map<String, Boolean> indexFullNames = new LinkedHashMap<>();

    public Binding addColumnDef(ColumnDef def) {
        columnDefs.put(def.getColumn().getName(), def);
        return this;
    }

    public Binding addIndex(String indexNameOrSuffix, boolean isFullName, StatementCreateIndex createIndex) {
        indexes.put(indexNameOrSuffix, createIndex);
        indexFullNames.put(indexNameOrSuffix, isFullName);
        return this;
    }

    /** CREATE TABLE and CREATE INDEX statements for the given table name. */
    public List<String> createSql(String table) {
        List<String> sql = new ArrayList<>();
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        int i = 0;
        for (ColumnDef def : columnDefs.values()) {
            if (i++ > 0) sb.append(", ");
            sb.append(def.getDescription());
        }
        sql.add(sb.append(')').toString());
        for (Map.Entry<String, StatementCreateIndex> e : indexes.entrySet()) {
            String name = Boolean.TRUE.equals(indexFullNames.get(e.getKey())) ? e.getKey() : table + e.getKey();
            sql.add(e.getValue().sql(name, table));
        }
        return sql;
    }
}
