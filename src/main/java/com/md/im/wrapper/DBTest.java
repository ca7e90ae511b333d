/*
 * Maps the Test class to a database table through the wcdb ORM binding interface, with a single
 * integer id column that is the auto-incrementing primary key. The ORM uses bindField to write id
 * into prepared statements and extractObject to turn result rows back into objects. The
 * isAutoIncrement and setLastInsertRowId pair lets an insert assign a new row id and store it on
 * the object.
 */
package com.md.im.wrapper;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class DBTest implements TableBinding<Test> {
    private static final Binding baseBinding = new Binding();
    final public static DBTest INSTANCE = new DBTest();
    /**
     * The 1 here is the field id that bindField and extractObject compare against. This line must
     * stay below INSTANCE because static fields initialise top to bottom and it passes INSTANCE.
     */
    final public static Field<Test> id = new Field<>("id", INSTANCE, 1, true, true);

    static {
        ColumnDef idColumnDef = new ColumnDef(id, ColumnType.Integer);
        idColumnDef.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        baseBinding.addColumnDef(idColumnDef);

    }

    public static Field<Test>[] allFields() {
        return new Field[]{id};
    }

    public Field<Test>[] allBindingFields() {
        return allFields();
    }

    public Binding baseBinding() {
        return baseBinding;
    }

    public Class<Test> bindingType() {
        return Test.class;
    }

    public void bindField(Test obj, com.tencent.wcdb.orm.Field<Test> field, int index, PreparedStatement statement) {
        if (field.getFieldId() == 1) {
            statement.bindInteger(obj.id, index);
        }
    }

    public <R extends Test> R extractObject(Field<Test>[] fields, PreparedStatement statement, Class<R> clazz) throws ReflectiveOperationException {
        R object = clazz.newInstance();

        int index = 0;
        for (Field<Test> field : fields) {
            if (field.getFieldId() == 1) {
                // index follows the position in the fields array, so it advances for every field,
                // including ones that are not matched.
                object.id = statement.getLong(index);
            }
            ++index;
        }

        return object;
    }

    /**
     * @return true if the id of this object is still to be auto incremented.
     */
    public boolean isAutoIncrement(Test test) {
        return test.id == 0;
    }

    /**
     * Set the last insert row id
     *
     * @param rowId The row ID of last insert row.
     */
    public void setLastInsertRowId(Test test, long rowId) {
        test.id = rowId;
    }
}
