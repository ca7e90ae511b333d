/*
 * Maps OfflinePageInfo objects to a WCDB table. The static block declares each column, its SQL
 * type and which columns get their own index. The methods below move values between an object and
 * a prepared statement, keyed by numeric field id: bindField writes one property into a statement,
 * and extractObject builds a fresh object from a result row. isAutoIncrement and
 * setLastInsertRowId let the database assign id to new rows. Field ids 1 to 12 tie together the
 * Field constants, both switch statements and the order of allFields, so any new column must get
 * the same id in every one of them.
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

public class DBOfflinePageInfo implements TableBinding<OfflinePageInfo> {
    /**
     * Declared before INSTANCE and the Field constants because Java runs static initialisers in
     * textual order, and the static block below needs this Binding to exist.
     */
    private static final Binding baseBinding = new Binding();
    /**
     * Must stay above the Field constants: each Field receives INSTANCE in its constructor, and
     * moving this line below them would hand every Field a null binding.
     */
    public static final DBOfflinePageInfo INSTANCE =  new DBOfflinePageInfo();

    /**
     * 基础表结构
     */
    public static final Field<OfflinePageInfo> id =  new Field<>("id", INSTANCE, 1,true, true);
    /**
     * The third constructor argument is the field id that bindField and extractObject switch on.
     * In this class the ids run from 1 to 12 with no gaps, and only id is created with both
     * boolean flags set to true.
     */
    public static final Field<OfflinePageInfo> startVersion = new Field<>("startVersion", INSTANCE, 2,false,  false);
    public static final Field<OfflinePageInfo> endVersion = new Field<>("endVersion", INSTANCE, 3,false,  false);
    public static final Field<OfflinePageInfo> pullState = new Field<>("pullState", INSTANCE, 4,false, false);
    public static final Field<OfflinePageInfo> mType = new Field<>("mType", INSTANCE, 5,false, false);
    public static final Field<OfflinePageInfo> msgId = new Field<>("msgId", INSTANCE, 6,false, false);
    public static final Field<OfflinePageInfo> cc = new Field<>("cc", INSTANCE, 7,false,  false);

    /**
     * 扩展字段
     */
    public static final Field<OfflinePageInfo> backUp1 = new Field<>("backUp1", INSTANCE, 8,false, false);
    /**
     * The extension columns are two Integer columns (backUp1, backUp2) and two Text columns
     * (backUp3, backUp4), as declared in the static block.
     */
    public static final Field<OfflinePageInfo> backUp2 = new Field<>("backUp2", INSTANCE, 9,false, false);
    public static final Field<OfflinePageInfo> backUp3 = new Field<>("backUp3", INSTANCE, 10,false, false);
    public static final Field<OfflinePageInfo> backUp4 = new Field<>("backUp4", INSTANCE, 11,false, false);
    public static final Field<OfflinePageInfo> requestTime = new Field<>("requestTime", INSTANCE, 12,false, false);

    static {
        // id is declared INTEGER PRIMARY KEY AUTOINCREMENT, which lets SQLite generate its value
        // when the ORM leaves the key to the database (see isAutoIncrement).
        baseBinding.addColumnDef(
                new ColumnDef(
                        id,
                        ColumnType.Integer
                ).constraint(
                        new ColumnConstraint().primaryKey().autoIncrement()
                )
        );

        // Indexed columns are not passed to addColumnDef. Instead, their ColumnDef goes to
        // IndexBuilder.create together with this binding, and the first argument names the index.
        // startVersion, endVersion, pullState, mType and cc each get a single-column index this
        // way.
        baseBinding.addIndex("_startVersion_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                startVersion,
                                ColumnType.Integer
                        )
                ).indexedBy(startVersion)
        );
        baseBinding.addIndex("_endVersion_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                endVersion,
                                ColumnType.Integer
                        )
                ).indexedBy(endVersion)
        );
        baseBinding.addIndex("_pullState_index", false,
                IndexBuilder.create(
                        baseBinding,
                        new ColumnDef(
                                pullState,
                                ColumnType.Integer
                        )
                ).indexedBy(pullState)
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
        // In this table msgId is a plain Text column with no index, whereas
        // DBOfflinePageInfoRequest indexes it.
        baseBinding.addColumnDef(
                new ColumnDef(
                        msgId,
                        ColumnType.Text
                )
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

        // SQLite Integer columns store up to 64 bits, so both the int field backUp1 and the long
        // field backUp2 are declared with the same Integer type.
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
        // requestTime is a long field stored in an Integer column and is bound and read as a long
        // through field id 12.
        baseBinding.addColumnDef(
                new ColumnDef(
                        requestTime,
                        ColumnType.Integer
                )
        );
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<OfflinePageInfo> bindingType() {
        return OfflinePageInfo.class;
    }

    /**
     * Writes one property into parameter slot index of a statement the ORM has prepared. int
     * properties are cast to long because bindInteger takes a long. A null String is bound as SQL
     * NULL instead of being passed to bindText. A field id outside 1 to 12 matches no case and
     * binds nothing.
     */
    @Override
    public void bindField(OfflinePageInfo object, Field<OfflinePageInfo> field, int index, PreparedStatement statement) {
        switch(field.getFieldId()) {
            case 1:
                statement.bindInteger((long)object.id, index);
                break;
            case 2:
                statement.bindInteger(object.startVersion, index);
                break;
            case 3:
                statement.bindInteger(object.endVersion, index);
                break;
            case 4:
                statement.bindInteger((long)object.pullState, index);
                break;
            case 5:
                statement.bindInteger((long)object.mType, index);
                break;
            case 6:
                if (object.msgId != null) {
                    statement.bindText(object.msgId, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 7:
                if (object.cc != null) {
                    statement.bindText(object.cc, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 8:
                statement.bindInteger((long)object.backUp1, index);
                break;
            case 9:
                // startVersion, endVersion, backUp2 and requestTime are already long, so they are
                // passed to bindInteger without a cast.
                statement.bindInteger(object.backUp2, index);
                break;
            case 10:
                if (object.backUp3 != null) {
                    statement.bindText(object.backUp3, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 11:
                if (object.backUp4 != null) {
                    statement.bindText(object.backUp4, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 12:
                statement.bindInteger(object.requestTime, index);
                break;
        }

    }

    /**
     * Reads one result row into a new instance of type, which may be OfflinePageInfo or a
     * subclass.
     */
    @Override
    public <R extends OfflinePageInfo> R extractObject(Field<OfflinePageInfo>[] fields, PreparedStatement statement, Class<R> type) throws IllegalAccessException, InstantiationException {
        // type.newInstance() needs an accessible no-argument constructor. If there isn't one, the
        // InstantiationException or IllegalAccessException it throws propagates to the caller.
        OfflinePageInfo ret = type.newInstance();
        int index = 0;
        int length = fields.length;
        // index advances in the loop header and position at the bottom of the body, so the two
        // stay equal and result column i is read into fields[i]. The query's columns must
        // therefore follow the fields array. For example, with fields {id, cc}, column 0 is read
        // as id and column 1 as cc.
        for(int position = 0; position < length; ++index) {
            Field<OfflinePageInfo> field = fields[position];
            switch(field.getFieldId()) {
                case 1:
                    ret.id = statement.getInt(index);
                    break;
                case 2:
                    ret.startVersion = statement.getLong(index);
                    break;
                case 3:
                    ret.endVersion = statement.getLong(index);
                    break;
                case 4:
                    ret.pullState = statement.getInt(index);
                    break;
                case 5:
                    ret.mType = statement.getInt(index);
                    break;
                case 6:
                    // A NULL text column is skipped, which leaves the property at the value
                    // newInstance gave it. For OfflinePageInfo's String fields, which have no
                    // initialiser, that value is null.
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.msgId = statement.getText(index);
                    }
                    break;
                case 7:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.cc = statement.getText(index);
                    }
                    break;
                case 8:
                    ret.backUp1 = statement.getInt(index);
                    break;
                case 9:
                    ret.backUp2 = statement.getLong(index);
                    break;
                case 10:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.backUp3 = statement.getText(index);
                    }
                    break;
                case 11:
                    if (statement.getColumnType(index) != ColumnType.Null) {
                        ret.backUp4 = statement.getText(index);
                    }
                    break;
                case 12:
                    ret.requestTime = statement.getLong(index);
                    break;
            }

            ++position;
        }

        // The unchecked cast holds because ret was created by type.newInstance(), so it is already
        // an R.
        return (R) ret;
    }

    /**
     * Returns true only when id is 0, which marks an object that has not been stored yet and whose
     * key the database should generate.
     */
    @Override
    public boolean isAutoIncrement(OfflinePageInfo object) {
        return object.id == 0;
    }

    /**
     * Copies the generated row id back into the object. The int cast keeps only the low 32 bits,
     * so a row id above 2147483647 would not round-trip.
     */
    @Override
    public void setLastInsertRowId(OfflinePageInfo object, long rowId) {
        object.id = (int)rowId;
    }

    @Override
    public Field<OfflinePageInfo>[] allBindingFields() {
        return allFields();
    }

    /**
     * Builds a new array on every call, in field-id order 1 to 12; allBindingFields returns this
     * same list.
     */
    public static Field<OfflinePageInfo>[] allFields() {
        return new Field[]{
                id,
                startVersion,
                endVersion,
                pullState,
                mType,
                msgId,
                cc,
                backUp1,
                backUp2,
                backUp3,
                backUp4,
                requestTime
        };
    }
}
