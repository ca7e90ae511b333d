/*
 * Maps OfflinePageInfoRequest objects to a WCDB table, using the same pattern as DBOfflinePageInfo
 * but with nine columns. The static block declares the column types, the auto-increment primary
 * key and single-column indexes on startVersion, mType, msgId and cc. bindField and extractObject
 * dispatch on field ids 1 to 9 to move values between an object and a prepared statement.
 * isAutoIncrement and setLastInsertRowId hand id generation to the database for objects not yet
 * stored. These ids must stay in step across the Field constants, both switches and allFields.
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

public class DBOfflinePageInfoRequest implements TableBinding<OfflinePageInfoRequest> {
    /**
     * Declared ahead of INSTANCE and the Field constants, because statics initialise in textual
     * order and the static block below fills this Binding.
     */
    private static final Binding baseBinding = new Binding();
    /**
     * Kept above the Field constants, since each Field takes INSTANCE and would otherwise receive
     * null.
     */
    public static final DBOfflinePageInfoRequest INSTANCE =  new DBOfflinePageInfoRequest();

    /**
     * 基础表结构
     */
    public static final Field<OfflinePageInfoRequest> id =  new Field<>("id", INSTANCE, 1,true, true);
    /**
     * Field ids here differ from DBOfflinePageInfo (mType is 3 here, 5 there), so the two
     * bindings' switch cases cannot be copied between each other unchanged.
     */
    public static final Field<OfflinePageInfoRequest> startVersion = new Field<>("startVersion", INSTANCE, 2,false,  false);
    public static final Field<OfflinePageInfoRequest> mType = new Field<>("mType", INSTANCE, 3,false, false);
    public static final Field<OfflinePageInfoRequest> msgId = new Field<>("msgId", INSTANCE, 4,false, false);
    public static final Field<OfflinePageInfoRequest> cc = new Field<>("cc", INSTANCE, 5,false,  false);

    /**
     * 扩展字段
     */
    public static final Field<OfflinePageInfoRequest> backUp1 = new Field<>("backUp1", INSTANCE, 6,false, false);
    /**
     * backUp1 and backUp2 are Integer columns and backUp3 and backUp4 are Text columns, numbered 6
     * to 9.
     */
    public static final Field<OfflinePageInfoRequest> backUp2 = new Field<>("backUp2", INSTANCE, 7,false, false);
    public static final Field<OfflinePageInfoRequest> backUp3 = new Field<>("backUp3", INSTANCE, 8,false, false);
    public static final Field<OfflinePageInfoRequest> backUp4 = new Field<>("backUp4", INSTANCE, 9,false, false);
    static {
        // The auto-increment primary key lets SQLite assign id whenever isAutoIncrement reports an
        // unsaved object.
        baseBinding.addColumnDef(
                new ColumnDef(
                        id,
                        ColumnType.Integer
                ).constraint(
                        new ColumnConstraint().primaryKey().autoIncrement()
                )
        );
        // Indexed columns are declared only through IndexBuilder.create with this binding, not
        // through addColumnDef. Each call gives one column its own named index.
        baseBinding.addIndex("_startVersion_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                startVersion,
                                ColumnType.Integer
                        )
                ).indexedBy(startVersion)
        );
        baseBinding.addIndex("_mType_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                mType,
                                ColumnType.Integer
                        )
                ).indexedBy(mType)
        );
        // Unlike DBOfflinePageInfo, this table indexes msgId, so lookups by message id alone can
        // use an index.
        baseBinding.addIndex("_msgId_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                msgId,
                                ColumnType.Text
                        )
                ).indexedBy(msgId)
        );
        baseBinding.addIndex("_cc_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                cc,
                                ColumnType.Text
                        )
                ).indexedBy(cc)
        );

        // Non-indexed extension columns are declared directly. The long backUp2 fits an Integer
        // column because SQLite integers are 64-bit.
        baseBinding.addColumnDef(
                new ColumnDef(
                        backUp1,
                        ColumnType.Integer
                )
        );
        baseBinding.addColumnDef(
                new ColumnDef(
                        backUp2,
                        ColumnType.Integer
                )
        );
        baseBinding.addColumnDef(
                new ColumnDef(
                        backUp3,
                        ColumnType.Text
                )
        );
        baseBinding.addColumnDef(
                new ColumnDef(
                        backUp4,
                        ColumnType.Text
                )
        );
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<OfflinePageInfoRequest> bindingType() {
        return OfflinePageInfoRequest.class;
    }

    /**
     * Binds one property to parameter slot index. int values are cast to long for bindInteger, and
     * null Strings become SQL NULL. An unknown field id binds nothing.
     */
    @Override
    public void bindField(OfflinePageInfoRequest object, Field<OfflinePageInfoRequest> field, int index, PreparedStatement statement) {
        switch(field.getFieldId()) {
            case 1:
                statement.bindInteger((long)object.id, index);
                break;
            case 2:
                statement.bindInteger(object.startVersion, index);
                break;
            case 3:
                statement.bindInteger((long)object.mType, index);
                break;
            case 4:
                if (object.msgId != null) {
                    statement.bindText(object.msgId, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 5:
                if (object.cc != null) {
                    statement.bindText(object.cc, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 6:
                statement.bindInteger((long)object.backUp1, index);
                break;
            case 7:
                statement.bindInteger(object.backUp2, index);
                break;
            case 8:
                if (object.backUp3 != null) {
                    statement.bindText(object.backUp3, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 9:
                if (object.backUp4 != null) {
                    statement.bindText(object.backUp4, index);
                } else {
                    statement.bindNull(index);
                }
                break;
        }

    }

    /**
     * Reads one result row into a new instance of type; newInstance needs an accessible
     * no-argument constructor, or it throws one of the declared exceptions.
     */
    @Override
    public <R extends OfflinePageInfoRequest> R extractObject(Field<OfflinePageInfoRequest>[] fields, PreparedStatement statement, Class<R> type) throws IllegalAccessException, InstantiationException {
        OfflinePageInfoRequest ret = type.newInstance();
        int index = 0;
        int length = fields.length;
        // position and index increase together, so fields[i] is read from result column i. The
        // selected columns must appear in the same order as the fields array.
        for(int position = 0; position < length; ++index) {
            Field<OfflinePageInfoRequest> field = fields[position];
            switch(field.getFieldId()) {
                case 1:
                    ret.id = statement.getInt(index);
                    break;
                case 2:
                    ret.startVersion = statement.getLong(index);
                    break;
                case 3:
                    ret.mType = statement.getInt(index);
                    break;
                case 4:
                    // A NULL column is skipped and the String stays at its default from
                    // newInstance. Integer columns are read without a NULL check.
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.msgId = statement.getText(index);
                    }
                    break;
                case 5:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.cc = statement.getText(index);
                    }
                    break;
                case 6:
                    ret.backUp1 = statement.getInt(index);
                    break;
                case 7:
                    ret.backUp2 = statement.getLong(index);
                    break;
                case 8:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.backUp3 = statement.getText(index);
                    }
                    break;
                case 9:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.backUp4 = statement.getText(index);
                    }
                    break;
            }

            ++position;
        }

        // The cast to R is sound because ret was created from type.
        return (R) ret;
    }

    /**
     * An id of 0 marks an object not yet inserted, so its key is left for the database to
     * generate.
     */
    @Override
    public boolean isAutoIncrement(OfflinePageInfoRequest object) {
        return object.id == 0;
    }

    /**
     * Writes the new row id back through an int cast, which keeps only the low 32 bits of rowId.
     */
    @Override
    public void setLastInsertRowId(OfflinePageInfoRequest object, long rowId) {
        object.id = (int)rowId;
    }

    @Override
    public Field<OfflinePageInfoRequest>[] allBindingFields() {
        return allFields();
    }

    /**
     * Returns a fresh array on every call, in field-id order 1 to 9. The trailing comma adds no
     * element.
     */
    public static Field<OfflinePageInfoRequest>[] allFields() {
        return new Field[]{
                id,
                startVersion,
                mType,
                msgId,
                cc,
                backUp1,
                backUp2,
                backUp3,
                backUp4,
        };
    }
}
