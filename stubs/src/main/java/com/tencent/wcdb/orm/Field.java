// Stand-in for WCDB 2 (com.tencent.wcdb, not served): an ORM field, a column that knows its table binding.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.Column;

public class Field<T> extends Column {
    private final TableBinding<T> binding;
    private final int fieldId;
    private final boolean autoIncrement;
    private final boolean primaryKey;

    public Field(String name, TableBinding<T> binding, int fieldId, boolean isAutoIncrement, boolean isPrimaryKey) {
        super(name);
        this.binding = binding;
        this.fieldId = fieldId;
        this.autoIncrement = isAutoIncrement;
        this.primaryKey = isPrimaryKey;
    }

    public TableBinding<T> getTableBinding() { return binding; }

    public int getFieldId() { return fieldId; }

    public boolean isAutoIncrement() { return autoIncrement; }

    public boolean isPrimaryKey() { return primaryKey; }
}
