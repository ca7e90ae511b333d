/*
 * Maps MultiRidChatModel objects onto a WCDB table. Each column is a static Field with a numeric
 * id from 1 to 27, and a static block turns those fields into column definitions held in one
 * shared Binding. When writing, bindField is called once per field, and a switch on the field id
 * picks the matching member and the bind call for its type. When reading, extractObject walks the
 * requested fields in order and copies result column i into the member chosen by fields[i].
 * isAutoIncrement and setLastInsertRowId connect the int id member to the primary key that SQLite
 * assigns on insert.
 */
package com.md.im.logic.message.model.db.chatmodels;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class DBMultiRidChatModel implements TableBinding<MultiRidChatModel> {

    /**
     * Filled once by the static block below and returned unchanged by baseBinding(), so this one
     * object holds the whole column layout for the table.
     */
    private static final Binding baseBinding = new Binding();

    /**
     * Must be created before the Field constants below. Java runs static initializers in textual
     * order, and each Field takes INSTANCE as its binding, so if this line moved below them the
     * fields would receive null.
     */
    public static final DBMultiRidChatModel INSTANCE = new DBMultiRidChatModel();

    /**
     * The third argument is the field id that the switches in bindField and extractObject match
     * on, so each id must stay unique and keep its case. Only id passes true for both trailing
     * flags, and only id gets the primary key and autoincrement constraint in the static block.
     * Adding a column needs a new Field, a ColumnDef, a case in both switches and an entry in both
     * field arrays.
     */
    public final static Field<MultiRidChatModel> id = new Field<>("id", INSTANCE, 1, true, true);
    public final static Field<MultiRidChatModel> mType = new Field<>("mType", INSTANCE, 2, false, false);
    public final static Field<MultiRidChatModel> type = new Field<>("type", INSTANCE, 3, false, false);
    public final static Field<MultiRidChatModel> mFormat = new Field<>("mFormat", INSTANCE, 4, false, false);
    public final static Field<MultiRidChatModel> rid = new Field<>("rid", INSTANCE, 5, false, false);
    public final static Field<MultiRidChatModel> sid = new Field<>("sid", INSTANCE, 6, false, false);
    public final static Field<MultiRidChatModel> receiveTime = new Field<>("receiveTime", INSTANCE, 7, false, false);
    public final static Field<MultiRidChatModel> body = new Field<>("body", INSTANCE, 8, false, false);
    public final static Field<MultiRidChatModel> readFlag = new Field<>("readFlag", INSTANCE, 9, false, false);
    public final static Field<MultiRidChatModel> msgid = new Field<>("msgid", INSTANCE, 10, false, false);
    public final static Field<MultiRidChatModel> sendTime = new Field<>("sendTime", INSTANCE, 11, false, false);
    public final static Field<MultiRidChatModel> msgVersion = new Field<>("msgVersion", INSTANCE, 12, false, false);
    public final static Field<MultiRidChatModel> subVersion = new Field<>("subVersion", INSTANCE, 13, false, false);
    public final static Field<MultiRidChatModel> sendResult = new Field<>("sendResult", INSTANCE, 14, false, false);
    public static final Field<MultiRidChatModel> chatWithId = new Field<>("chatWithId", INSTANCE, 15, false, false);
    public final static Field<MultiRidChatModel> str1 = new Field<>("str1", INSTANCE, 16, false, false);
    public final static Field<MultiRidChatModel> str2 = new Field<>("str2", INSTANCE, 17, false, false);
    public final static Field<MultiRidChatModel> str3 = new Field<>("str3", INSTANCE, 18, false, false);
    public final static Field<MultiRidChatModel> str4 = new Field<>("str4", INSTANCE, 19, false, false);
    public final static Field<MultiRidChatModel> str5 = new Field<>("str5", INSTANCE, 20, false, false);
    public final static Field<MultiRidChatModel> str6 = new Field<>("str6", INSTANCE, 21, false, false);
    public final static Field<MultiRidChatModel> str7 = new Field<>("str7", INSTANCE, 22, false, false);
    public final static Field<MultiRidChatModel> str8 = new Field<>("str8", INSTANCE, 23, false, false);
    public final static Field<MultiRidChatModel> str9 = new Field<>("str9", INSTANCE, 24, false, false);
    public final static Field<MultiRidChatModel> str10 = new Field<>("str10", INSTANCE, 25, false, false);
    public final static Field<MultiRidChatModel> l1 = new Field<>("l1", INSTANCE, 26, false, false);
    public final static Field<MultiRidChatModel> l2 = new Field<>("l2", INSTANCE, 27, false, false);

    static {
        // The id column is the only one with a constraint, INTEGER PRIMARY KEY AUTOINCREMENT,
        // which lets SQLite assign the row id on insert; isAutoIncrement and setLastInsertRowId
        // depend on this.
        ColumnDef columnDef = new ColumnDef(id, ColumnType.Integer);
        columnDef.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        // Columns are added in field-id order, the same order in which allFields and
        // allBindingFields list them.
        baseBinding.addColumnDef(columnDef);
        baseBinding.addColumnDef(new ColumnDef(mType, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(type, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(mFormat, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(rid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(sid, ColumnType.Text));
        // SQLite INTEGER columns hold 64-bit values, so the long members (receiveTime, sendTime,
        // msgVersion, subVersion, l1, l2) use ColumnType.Integer just like the int members.
        baseBinding.addColumnDef(new ColumnDef(receiveTime, ColumnType.Integer));
        // body is the only BLOB column, and it is moved to and from the byte array member in
        // bindField and extractObject.
        baseBinding.addColumnDef(new ColumnDef(body, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(readFlag, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(msgid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(sendTime, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(msgVersion, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(subVersion, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(sendResult, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(chatWithId, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str1, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str2, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str3, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str4, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str5, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str6, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str7, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str8, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str9, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str10, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(l1, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(l2, ColumnType.Integer));
    }

    @Override
    public void bindField(MultiRidChatModel object, Field<MultiRidChatModel> field, int index, PreparedStatement statement) {
        // index is the statement parameter position given for this field, and the case depends
        // only on the field id, so the same object can be bound to statements whose columns come
        // in any order. Int and long members both go through bindInteger. A null String or byte
        // array is bound as SQL NULL instead of being passed on. A field id with no case binds
        // nothing at that index.
        switch (field.getFieldId()) {
            case 1:
                statement.bindInteger(object.id, index);
                break;
            case 2:
                statement.bindInteger(object.mType, index);
                break;
            case 3:
                statement.bindInteger(object.type, index);
                break;
            case 4:
                statement.bindInteger(object.mFormat, index);
                break;
            case 5:
                // Example: a null rid writes NULL into the column, and extractObject later skips
                // that NULL, so the object read back also has a null rid.
                if (object.rid != null) {
                    statement.bindText(object.rid, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 6:
                if (object.sid != null) {
                    statement.bindText(object.sid, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 7:
                statement.bindInteger(object.receiveTime, index);
                break;
            case 8:
                if (object.body != null) {
                    // The array is passed as it is. An empty array is not null, so it is stored as
                    // a zero-length blob, not as NULL.
                    statement.bindBLOB(object.body, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 9:
                statement.bindInteger(object.readFlag, index);
                break;
            case 10:
                if (object.msgid != null) {
                    statement.bindText(object.msgid, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 11:
                statement.bindInteger(object.sendTime, index);
                break;
            case 12:
                statement.bindInteger(object.msgVersion, index);
                break;
            case 13:
                statement.bindInteger(object.subVersion, index);
                break;
            case 14:
                statement.bindInteger(object.sendResult, index);
                break;
            case 15:
                if (object.chatWithId != null) {
                    statement.bindText(object.chatWithId, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 16:
                if (object.str1 != null) {
                    statement.bindText(object.str1, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 17:
                if (object.str2 != null) {
                    statement.bindText(object.str2, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 18:
                if (object.str3 != null) {
                    statement.bindText(object.str3, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 19:
                if (object.str4 != null) {
                    statement.bindText(object.str4, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 20:
                if (object.str5 != null) {
                    statement.bindText(object.str5, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 21:
                if (object.str6 != null) {
                    statement.bindText(object.str6, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 22:
                if (object.str7 != null) {
                    statement.bindText(object.str7, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 23:
                if (object.str8 != null) {
                    statement.bindText(object.str8, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 24:
                if (object.str9 != null) {
                    statement.bindText(object.str9, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 25:
                if (object.str10 != null) {
                    statement.bindText(object.str10, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 26:
                statement.bindInteger(object.l1, index);
                break;
            case 27:
                statement.bindInteger(object.l2, index);
                break;
        }
    }

    @Override
    public <R extends MultiRidChatModel> R extractObject(Field<MultiRidChatModel>[] fields, PreparedStatement statement, Class<R> tclazz) throws IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor on R. If it fails,
        // IllegalAccessException or InstantiationException reaches the caller. A fresh object
        // starts with Java defaults, except sendResult, which MultiRidChatModel sets to 1.
        R object = tclazz.newInstance();
        // Column i of the current result row belongs to fields[i], so the array must list the
        // selected columns in the same order. Example: for fields {msgid, body}, column 0 is read
        // as text into msgid and column 1 as a blob into body, and every other member keeps its
        // default.
        for (int i = 0, len = fields.length; i < len; ++i) {
            switch (fields[i].getFieldId()) {
                case 1:
                    // Numeric columns are read with no NULL test. Int members use getInt and long
                    // members use getLong, matching the Java type of each member.
                    object.id = statement.getInt(i);
                    break;
                case 2:
                    object.mType = statement.getInt(i);
                    break;
                case 3:
                    object.type = statement.getInt(i);
                    break;
                case 4:
                    object.mFormat = statement.getInt(i);
                    break;
                case 5:
                    // Nullable columns are tested first, so a NULL value leaves the member at its
                    // default of null instead of being read with getText.
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.rid = statement.getText(i);
                    }
                    break;
                case 6:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.sid = statement.getText(i);
                    }
                    break;
                case 7:
                    object.receiveTime = statement.getLong(i);
                    break;
                case 8:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.body = statement.getBLOB(i);
                    }
                    break;
                case 9:
                    object.readFlag = statement.getInt(i);
                    break;
                case 10:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.msgid = statement.getText(i);
                    }
                    break;
                case 11:
                    object.sendTime = statement.getLong(i);
                    break;
                case 12:
                    object.msgVersion = statement.getLong(i);
                    break;
                case 13:
                    object.subVersion = statement.getLong(i);
                    break;
                case 14:
                    object.sendResult = statement.getInt(i);
                    break;
                case 15:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.chatWithId = statement.getText(i);
                    }
                    break;
                case 16:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str1 = statement.getText(i);
                    }
                    break;
                case 17:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str2 = statement.getText(i);
                    }
                    break;
                case 18:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str3 = statement.getText(i);
                    }
                    break;
                case 19:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str4 = statement.getText(i);
                    }
                    break;
                case 20:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str5 = statement.getText(i);
                    }
                    break;
                case 21:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str6 = statement.getText(i);
                    }
                    break;
                case 22:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str7 = statement.getText(i);
                    }
                    break;
                case 23:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str8 = statement.getText(i);
                    }
                    break;
                case 24:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str9 = statement.getText(i);
                    }
                    break;
                case 25:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str10 = statement.getText(i);
                    }
                    break;
                case 26:
                    // l1 and l2 are read with getLong, so values outside the int range survive a
                    // write and read.
                    object.l1 = statement.getLong(i);
                    break;
                case 27:
                    object.l2 = statement.getLong(i);
                    break;
            }
        }
        // Members whose field is not in fields, or whose field id has no case, keep the values the
        // constructor gave them.
        return object;
    }

    @Override
    public boolean isAutoIncrement(MultiRidChatModel object) {
        // An id of 0 is the Java default for a new object and marks it as not yet stored, so the
        // id is left for SQLite to assign; any other id is written as given. Example: a fresh
        // model with id 0 returns true, and a model read back with id 42 returns false.
        return object.id == 0;
    }

    @Override
    public void setLastInsertRowId(MultiRidChatModel object, long lastInsertRowId) {
        // Stores the row id assigned by the insert. The cast narrows the long because the id
        // member is an int.
        object.id = (int) lastInsertRowId;
    }

    /**
     * Builds a new array on each call, listing every column in field-id order from 1 to 27. It can
     * serve as the field list for a query whose rows go through extractObject.
     */
    public static Field<MultiRidChatModel>[] allFields() {
        return new Field[]{id,mType,type,mFormat,rid,sid,receiveTime,body,readFlag,msgid,sendTime,msgVersion,subVersion,sendResult,chatWithId,
                str1,str2,str3,str4,str5,str6,str7,str8,str9,str10,l1,l2};
    }

    @Override
    public Binding baseBinding() {
        // Returns the single Binding built in the static block, not a copy.
        return baseBinding;
    }

    @Override
    public Field<MultiRidChatModel>[] allBindingFields() {
        // Lists the same fields in the same order as allFields, so the two lists must be edited
        // together.
        return new Field[]{id,mType,type,mFormat,rid,sid,receiveTime,body,readFlag,msgid,sendTime,msgVersion,subVersion,sendResult,chatWithId,
                str1,str2,str3,str4,str5,str6,str7,str8,str9,str10,l1,l2};
    }

    @Override
    public Class<MultiRidChatModel> bindingType() {
        // Names the class that rows of this table map to.
        return MultiRidChatModel.class;
    }

}
