package com.md.wcdb;

import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.StatementCreateIndex;

/**
 * For the generated table bindings: declares an indexed column on the binding and starts its
 * CREATE INDEX statement, which the caller completes with indexedBy and hands to addIndex.
 */
public final class IndexBuilder {
    private IndexBuilder() {
    }

    public static StatementCreateIndex create(Binding binding, ColumnDef columnDef) {
        binding.addColumnDef(columnDef);
        return new StatementCreateIndex().ifNotExist();
    }
}
