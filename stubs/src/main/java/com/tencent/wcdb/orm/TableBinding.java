// Stand-in for WCDB 2 (com.tencent.wcdb, not served): the generated ORM binding of a model class.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.core.PreparedStatement;

public interface TableBinding<T> {
    Field<T>[] allBindingFields();

    Binding baseBinding();

    Class<T> bindingType();

    void bindField(T object, Field<T> field, int index, PreparedStatement preparedStatement);

    <R extends T> R extractObject(Field<T>[] fields, PreparedStatement preparedStatement, Class<R> cls)
            throws ReflectiveOperationException;

    boolean isAutoIncrement(T object);

    void setLastInsertRowId(T object, long lastInsertRowId);
}
