/*
 * Maps MsgVersionModel objects to a WCDB table whose seven fields, numbered 1 to 7, name the
 * columns id, msgVersion, type, countryCode, str1, str2 and l1. bindField writes one object value
 * into a prepared statement by field number. extractObject rebuilds an object by reading result
 * columns in the order of the requested fields. The static block declares the column types, makes
 * id an auto-increment integer primary key and adds indexes on type and countryCode, while
 * isAutoIncrement and setLastInsertRowId let the database assign id when it is 0 and copy it back.
 */
package com.md.im.logic.message.model;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

import com.md.wcdb.IndexBuilder;

public class DBMsgVersionModel   implements TableBinding<MsgVersionModel> {
    /**
     * Shared schema description, filled once by the static block at the end of the class and
     * returned by baseBinding().
     */
    private static final Binding baseBinding = new Binding();
    /**
     * Must be created before the Field constants below, which pass it as their owner; static
     * initializers run in source order.
     */
    public static final DBMsgVersionModel INSTANCE = new DBMsgVersionModel();
    /**
     * The number passed to each Field is the id that bindField and extractObject switch on, so it
     * must stay in step with those cases. The two true flags on id agree with the primary-key
     * autoincrement constraint declared in the static block.
     */
    public static final Field<MsgVersionModel> id = new Field("id", INSTANCE, 1, true, true);
    public static final Field<MsgVersionModel> msgVersion = new Field("msgVersion", INSTANCE, 2, false, false);
    public static final Field<MsgVersionModel> type = new Field("type", INSTANCE, 3, false, false);
    public static final Field<MsgVersionModel> countryCode = new Field("countryCode", INSTANCE, 4, false, false);
    public static final Field<MsgVersionModel> str1 = new Field("str1", INSTANCE, 5, false, false);

    public static final Field<MsgVersionModel> str2 = new Field("str2", INSTANCE, 6, false, false);

    public static final Field<MsgVersionModel> l1 = new Field("l1", INSTANCE, 7, false, false);

    @Override
    public void bindField(MsgVersionModel object, Field<MsgVersionModel> field, int index, PreparedStatement statement) {
        // Integer columns are widened to long for bindInteger. Text columns bind SQL NULL when the
        // value is null, so a null countryCode is stored as NULL rather than an empty string.
        switch(field.getFieldId()) {
            case 1:
                statement.bindInteger((long)object.id, index);
                break;
            case 2:
                statement.bindInteger((long)object.msgVersion, index);
                break;
            case 3:
                statement.bindInteger((long)object.type, index);
                break;
            case 4:
                if (object.countryCode != null) {
                    statement.bindText(object.countryCode, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 5:
                if (object.str1 != null) {
                    statement.bindText(object.str1, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 6:
                if (object.str2 != null) {
                    statement.bindText(object.str2, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 7:
                statement.bindInteger((long)object.l1, index);
        }

    }

    @Override
    public <R extends MsgVersionModel> R extractObject(Field<MsgVersionModel>[] fields, PreparedStatement stat, Class<R> clazz) throws IllegalAccessException, InstantiationException {
        // clazz needs an accessible no-argument constructor; otherwise the declared
        // IllegalAccessException or InstantiationException is thrown.
        MsgVersionModel result = (MsgVersionModel)clazz.newInstance();
        // i is the result column index and advances once per requested field, even for an unknown
        // field id, so column k must hold fields[k]. For example, fields {msgVersion, id} read
        // msgVersion from column 0 and id from column 1.
        int i = 0;
        int length = fields.length;

        for(int fieldIndex = 0; fieldIndex < length; ++fieldIndex) {
            Field field = fields[fieldIndex];
            switch(field.getFieldId()) {
                case 1:
                    result.id = stat.getInt(i);
                    break;
                case 2:
                    result.msgVersion = stat.getLong(i);
                    break;
                case 3:
                    result.type = stat.getInt(i);
                    break;
                case 4:
                    // A NULL text column is skipped, leaving the field at whatever the new
                    // instance already holds.
                    if (stat.getColumnType(i) != ColumnType.Null) {
                        result.countryCode = stat.getText(i);
                    }
                    break;
                case 5:
                    if (stat.getColumnType(i) != ColumnType.Null) {
                        result.str1 = stat.getText(i);
                    }
                    break;
                case 6:
                    if (stat.getColumnType(i) != ColumnType.Null) {
                        result.str2 = stat.getText(i);
                    }
                    break;
                case 7:
                    result.l1 = stat.getLong(i);
            }

            ++i;
        }

        return (R) result;
    }

    public static Field<MsgVersionModel>[] allFields() {
        // allBindingFields returns this same order, so reads over all fields line up with
        // extractObject's positional loop.
        return new Field[]{id, msgVersion, type, countryCode, str1, str2, l1};
    }

    @Override
    public Field<MsgVersionModel>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public boolean isAutoIncrement(MsgVersionModel object) {
        // An id of 0 marks a new row whose key the database assigns; any other value is inserted
        // as given.
        return object.id == 0;
    }

    @Override
    public void setLastInsertRowId(MsgVersionModel object, long lastInsertRowId) {
        // The long row id is narrowed to the int id field, so after an insert the object carries
        // its database key.
        object.id = (int)lastInsertRowId;
    }

    @Override
    public Class<MsgVersionModel> bindingType() {
        return MsgVersionModel.class;
    }

    static {
        // Runs after all Field constants exist because it sits last in the class; placed above
        // them, it would build column definitions from null fields.
        ColumnDef idDef = new ColumnDef(id, ColumnType.Integer);
        idDef.constraint((new ColumnConstraint()).primaryKey().autoIncrement());
        baseBinding.addColumnDef(idDef);
        baseBinding.addColumnDef(new ColumnDef(msgVersion, ColumnType.Integer));
        // type and countryCode are passed to IndexBuilder with their column types instead of going
        // through addColumnDef, and each gets its own named index.
        baseBinding.addIndex("_type_index", false, IndexBuilder.create(baseBinding, new ColumnDef(type, ColumnType.Integer)).indexedBy(type));
        baseBinding.addIndex("_countryCode_index", false, IndexBuilder.create(baseBinding, new ColumnDef(countryCode, ColumnType.Text)).indexedBy(countryCode));
        baseBinding.addColumnDef(new ColumnDef(str1, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str2, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(l1, ColumnType.Integer));
    }
}
