/*
 * Maps a group-chat message row to and from a WCDB table through the library's TableBinding
 * contract. The static initializer builds one shared Binding of 49 column definitions and 14
 * single-column indexes, keyed by Field objects numbered 1 to 49. On writes, bindField turns a
 * Field's number into the matching typed bind call on a PreparedStatement. On reads, extractObject
 * walks a Field array in step with the result columns and fills a new object. isAutoIncrement and
 * setLastInsertRowId let an object with id 0 take the row id the database assigns.
 */
package com.md.im.logic.message.model.db.groupchat;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

import com.md.wcdb.IndexBuilder;

/**
 * Used through the single INSTANCE; the static members are set up in textual order, so INSTANCE,
 * then every Field, then the static block.
 */
public class DBGroupChatDBModel implements TableBinding<GroupChatDBModel> {
    /**
     * Shared by every caller through baseBinding(); it is assigned only in the static block, after
     * all Field constants exist, because each ColumnDef there takes one of them.
     */
    private static final Binding baseBinding;

    /**
     * Must stay above the Field declarations: each Field is built with INSTANCE, and a Field
     * declared earlier would capture null.
     */
    public static final DBGroupChatDBModel INSTANCE = new DBGroupChatDBModel();

    /**
     * The third argument is the field id that both switch statements match on; id is the only
     * field with both flags true, matching the primary-key, auto-increment column defined in the
     * static block.
     */
    public static final Field<GroupChatDBModel> id = new Field<>("id", INSTANCE, 1, true, true);
    /**
     * Field ids run from 2 here to 49 on isOffline with no gaps; a new column needs a new id, a
     * case in bindField and extractObject, a column or index in the static block and an entry in
     * both field arrays.
     */
    public static final Field<GroupChatDBModel> mType = new Field<>("mType", INSTANCE, 2, false, false);
    public static final Field<GroupChatDBModel> type = new Field<>("type", INSTANCE, 3, false, false);
    public static final Field<GroupChatDBModel> mFormat = new Field<>("mFormat", INSTANCE, 4, false, false);
    public static final Field<GroupChatDBModel> rid = new Field<>("rid", INSTANCE, 5, false, false);
    public static final Field<GroupChatDBModel> sid = new Field<>("sid", INSTANCE, 6, false, false);
    public static final Field<GroupChatDBModel> receiveTime = new Field<>("receiveTime", INSTANCE, 7, false, false);
    public static final Field<GroupChatDBModel> body = new Field<>("body", INSTANCE, 8, false, false);
    public static final Field<GroupChatDBModel> readFlag = new Field<>("readFlag", INSTANCE, 9, false, false);
    public static final Field<GroupChatDBModel> msgid = new Field<>("msgid", INSTANCE, 10, false, false);
    public static final Field<GroupChatDBModel> sendTime = new Field<>("sendTime", INSTANCE, 11, false, false);
    public static final Field<GroupChatDBModel> msgVersion = new Field<>("msgVersion", INSTANCE, 12, false, false);
    public static final Field<GroupChatDBModel> subVersion = new Field<>("subVersion", INSTANCE, 13, false, false);
    public static final Field<GroupChatDBModel> sendStatus = new Field<>("sendStatus", INSTANCE, 14, false, false);
    public static final Field<GroupChatDBModel> gid = new Field<>("gid", INSTANCE, 15, false, false);
    public static final Field<GroupChatDBModel> chatType = new Field<>("chatType", INSTANCE, 16, false, false);
    public static final Field<GroupChatDBModel> str1 = new Field<>("str1", INSTANCE, 17, false, false);
    public static final Field<GroupChatDBModel> str2 = new Field<>("str2", INSTANCE, 18, false, false);
    public static final Field<GroupChatDBModel> str3 = new Field<>("str3", INSTANCE, 19, false, false);
    public static final Field<GroupChatDBModel> str4 = new Field<>("str4", INSTANCE, 20, false, false);
    public static final Field<GroupChatDBModel> str5 = new Field<>("str5", INSTANCE, 21, false, false);
    public static final Field<GroupChatDBModel> str6 = new Field<>("str6", INSTANCE, 22, false, false);
    public static final Field<GroupChatDBModel> str7 = new Field<>("str7", INSTANCE, 23, false, false);
    public static final Field<GroupChatDBModel> str8 = new Field<>("str8", INSTANCE, 24, false, false);
    public static final Field<GroupChatDBModel> str9 = new Field<>("str9", INSTANCE, 25, false, false);
    public static final Field<GroupChatDBModel> str10 = new Field<>("str10", INSTANCE, 26, false, false);
    /**
     * l1 and l2 are declared as Integer columns and read back with getLong, so they hold 64-bit
     * values.
     */
    public static final Field<GroupChatDBModel> l1 = new Field<>("l1", INSTANCE, 27, false, false);
    public static final Field<GroupChatDBModel> l2 = new Field<>("l2", INSTANCE, 28, false, false);
    public static final Field<GroupChatDBModel> msgVisibility = new Field<>("msgVisibility", INSTANCE, 29, false, false);
    public static final Field<GroupChatDBModel> pushMark = new Field<>("pushMark", INSTANCE, 30, false, false);
    public static final Field<GroupChatDBModel> storeMark = new Field<>("storeMark", INSTANCE, 31, false, false);
    public static final Field<GroupChatDBModel> countMark = new Field<>("countMark", INSTANCE, 32, false, false);
    public static final Field<GroupChatDBModel> atControlData = new Field<>("atControlData", INSTANCE, 33, false, false);
    public static final Field<GroupChatDBModel> receiveStatus = new Field<>("receiveStatus", INSTANCE, 34, false, false);
    public static final Field<GroupChatDBModel> notificationStatus = new Field<>("notificationStatus", INSTANCE, 35, false, false);
    public static final Field<GroupChatDBModel> localMediaPath = new Field<>("localMediaPath", INSTANCE, 36, false, false);
    public static final Field<GroupChatDBModel> thumbUri = new Field<>("thumbUri", INSTANCE, 37, false, false);
    public static final Field<GroupChatDBModel> extendGid = new Field<>("extendGid", INSTANCE, 38, false, false);
    public static final Field<GroupChatDBModel> extDatas = new Field<>("extDatas", INSTANCE, 39, false, false);
    public static final Field<GroupChatDBModel> messageName = new Field<>("messageName", INSTANCE, 40, false, false);
    public static final Field<GroupChatDBModel> extraMap = new Field<>("extraMap", INSTANCE, 41, false, false);
    public static final Field<GroupChatDBModel> ext = new Field<>("ext", INSTANCE, 42, false, false);
    public static final Field<GroupChatDBModel> recallTime = new Field<>("recallTime", INSTANCE, 43, false, false);
    public static final Field<GroupChatDBModel> msgStatus = new Field<>("msgStatus", INSTANCE, 44, false, false);
    public static final Field<GroupChatDBModel> localStatus = new Field<>("localStatus", INSTANCE, 45, false, false);
    public static final Field<GroupChatDBModel> multiMediaPath = new Field<>("multiMediaPath", INSTANCE, 46, false, false);
    public static final Field<GroupChatDBModel> extendGroupInfoData = new Field<>("extendGroupInfoData", INSTANCE, 47, false, false);
    public static final Field<GroupChatDBModel> bindingId = new Field<>("bindingId", INSTANCE, 48, false, false);
    /**
     * Last id, 49; it matches the last case in both switch statements and the last entry in both
     * field arrays.
     */
    public static final Field<GroupChatDBModel> isOffline = new Field<>("isOffline", INSTANCE, 49, false, false);

    static {
        // Runs after all static field initializers above, so every Field passed to ColumnDef below
        // is already non-null.
        baseBinding = new Binding();

        // Declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the id when an insert
        // leaves it out; isAutoIncrement and setLastInsertRowId work with this column.
        ColumnDef columnDef = new ColumnDef(id, ColumnType.Integer)
                .constraint(
                        new ColumnConstraint().primaryKey().autoIncrement()
                );
        baseBinding.addColumnDef(columnDef);
        // Indexed columns go through IndexBuilder.create, and its result is passed to
        // addIndex. Plain columns use addColumnDef directly, so indexed columns do not repeat that
        // call here.
        baseBinding.addIndex("_mType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(mType, ColumnType.Integer)).indexedBy(mType));
        // Each index covers a single column and is named after it with an underscore prefix and an
        // _index suffix, so every name stays distinct while the column names do.
        baseBinding.addIndex("_type_index", false, IndexBuilder.create(baseBinding, new ColumnDef(type, ColumnType.Integer)).indexedBy(type));
        // Column type here decides the SQLite type of the column: Integer for int, long and
        // boolean fields, Text for strings, BLOB for byte data.
        baseBinding.addColumnDef(new ColumnDef(mFormat, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(rid, ColumnType.Text));
        baseBinding.addIndex("_sid_index", false, IndexBuilder.create(baseBinding, new ColumnDef(sid, ColumnType.Text)).indexedBy(sid));
        baseBinding.addIndex("_receiveTime_index", false, IndexBuilder.create(baseBinding, new ColumnDef(receiveTime, ColumnType.Integer)).indexedBy(receiveTime));
        // body is stored as raw bytes; bindField and extractObject use the BLOB calls for it and
        // map a null array to and from SQL NULL.
        baseBinding.addColumnDef(new ColumnDef(body, ColumnType.BLOB));
        baseBinding.addIndex("_readFlag_index", false, IndexBuilder.create(baseBinding, new ColumnDef(readFlag, ColumnType.Integer)).indexedBy(readFlag));
        baseBinding.addIndex("_msgid_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgid, ColumnType.Text)).indexedBy(msgid));
        baseBinding.addColumnDef(new ColumnDef(sendTime, ColumnType.Integer));
        baseBinding.addIndex("_msgVersion_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgVersion, ColumnType.Integer)).indexedBy(msgVersion));
        baseBinding.addColumnDef(new ColumnDef(subVersion, ColumnType.Integer));
        baseBinding.addIndex("_sendStatus_index", false, IndexBuilder.create(baseBinding, new ColumnDef(sendStatus, ColumnType.Integer)).indexedBy(sendStatus));
        baseBinding.addIndex("_gid_index", false, IndexBuilder.create(baseBinding, new ColumnDef(gid, ColumnType.Text)).indexedBy(gid));
        baseBinding.addIndex("_chatType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(chatType, ColumnType.Integer)).indexedBy(chatType));
        // str1 to str10 are plain nullable text columns, ids 17 to 26, with no index.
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
        // Four indexes in a row, on msgVisibility, pushMark, storeMark and countMark, all integer
        // columns.
        baseBinding.addIndex("_msgVisibility_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgVisibility, ColumnType.Integer)).indexedBy(msgVisibility));
        baseBinding.addIndex("_pushMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(pushMark, ColumnType.Integer)).indexedBy(pushMark));
        baseBinding.addIndex("_storeMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(storeMark, ColumnType.Integer)).indexedBy(storeMark));
        baseBinding.addIndex("_countMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(countMark, ColumnType.Integer)).indexedBy(countMark));
        // atControlData, extDatas and extendGroupInfoData are the other BLOB columns beside body.
        baseBinding.addColumnDef(new ColumnDef(atControlData, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(receiveStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(notificationStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(localMediaPath, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(thumbUri, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extendGid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extDatas, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(messageName, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extraMap, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(ext, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(recallTime, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(msgStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(localStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(multiMediaPath, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extendGroupInfoData, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(bindingId, ColumnType.Integer));
        // Stored as an Integer column, although bindField writes it with bindBool and
        // extractObject reads it with getBool.
        baseBinding.addColumnDef(new ColumnDef(isOffline, ColumnType.Integer));
    }

    @Override
    public void bindField(GroupChatDBModel obj, Field<GroupChatDBModel> field, int index, PreparedStatement stmt) {
        // Dispatches on the numeric id, not the name; for example msgid has id 10, so case 10
        // binds its text or NULL at the given index.
        switch (field.getFieldId()) {
            case 1:
                // Primitive fields have no null state, so they are bound directly; a freshly built
                // object with nothing set writes 0 here.
                stmt.bindInteger(obj.id, index);
                break;
            case 2:
                stmt.bindInteger(obj.mType, index);
                break;
            case 3:
                stmt.bindInteger(obj.type, index);
                break;
            case 4:
                stmt.bindInteger(obj.mFormat, index);
                break;
            case 5:
                // Reference fields bind SQL NULL when unset, so a null string is stored as NULL
                // rather than as an empty or placeholder value.
                if (null != obj.rid) {
                    stmt.bindText(obj.rid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 6:
                if (null != obj.sid) {
                    stmt.bindText(obj.sid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 7:
                // receiveTime, sendTime, msgVersion, subVersion, l1, l2 and recallTime go through
                // the same bindInteger call and are read back in extractObject with getLong.
                stmt.bindInteger(obj.receiveTime, index);
                break;
            case 8:
                if (null != obj.body) {
                    // bindBLOB writes the array contents; the null check above keeps a null array
                    // from reaching this call.
                    stmt.bindBLOB(obj.body, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 9:
                stmt.bindInteger(obj.readFlag, index);
                break;
            case 10:
                if (null != obj.msgid) {
                    stmt.bindText(obj.msgid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 11:
                stmt.bindInteger(obj.sendTime, index);
                break;
            case 12:
                stmt.bindInteger(obj.msgVersion, index);
                break;
            case 13:
                stmt.bindInteger(obj.subVersion, index);
                break;
            case 14:
                stmt.bindInteger(obj.sendStatus, index);
                break;
            case 15:
                if (null != obj.gid) {
                    stmt.bindText(obj.gid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 16:
                stmt.bindInteger(obj.chatType, index);
                break;
            case 17:
                if (null != obj.str1) {
                    stmt.bindText(obj.str1, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 18:
                if (null != obj.str2) {
                    stmt.bindText(obj.str2, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 19:
                if (null != obj.str3) {
                    stmt.bindText(obj.str3, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 20:
                if (null != obj.str4) {
                    stmt.bindText(obj.str4, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 21:
                if (null != obj.str5) {
                    stmt.bindText(obj.str5, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 22:
                if (null != obj.str6) {
                    stmt.bindText(obj.str6, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 23:
                if (null != obj.str7) {
                    stmt.bindText(obj.str7, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 24:
                if (null != obj.str8) {
                    stmt.bindText(obj.str8, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 25:
                if (null != obj.str9) {
                    stmt.bindText(obj.str9, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 26:
                if (null != obj.str10) {
                    stmt.bindText(obj.str10, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 27:
                stmt.bindInteger(obj.l1, index);
                break;
            case 28:
                stmt.bindInteger(obj.l2, index);
                break;
            case 29:
                stmt.bindInteger(obj.msgVisibility, index);
                break;
            case 30:
                stmt.bindInteger(obj.pushMark, index);
                break;
            case 31:
                stmt.bindInteger(obj.storeMark, index);
                break;
            case 32:
                stmt.bindInteger(obj.countMark, index);
                break;
            case 33:
                if (null != obj.atControlData) {
                    stmt.bindBLOB(obj.atControlData, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 34:
                stmt.bindInteger(obj.receiveStatus, index);
                break;
            case 35:
                stmt.bindInteger(obj.notificationStatus, index);
                break;
            case 36:
                if (null != obj.localMediaPath) {
                    stmt.bindText(obj.localMediaPath, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 37:
                if (null != obj.thumbUri) {
                    stmt.bindText(obj.thumbUri, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 38:
                if (null != obj.extendGid) {
                    stmt.bindText(obj.extendGid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 39:
                if (null != obj.extDatas) {
                    stmt.bindBLOB(obj.extDatas, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 40:
                if (null != obj.messageName) {
                    stmt.bindText(obj.messageName, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 41:
                if (null != obj.extraMap) {
                    stmt.bindText(obj.extraMap, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 42:
                if (null != obj.ext) {
                    stmt.bindText(obj.ext, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 43:
                stmt.bindInteger(obj.recallTime, index);
                break;
            case 44:
                stmt.bindInteger(obj.msgStatus, index);
                break;
            case 45:
                stmt.bindInteger(obj.localStatus, index);
                break;
            case 46:
                if (null != obj.multiMediaPath) {
                    stmt.bindText(obj.multiMediaPath, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 47:
                if (null != obj.extendGroupInfoData) {
                    stmt.bindBLOB(obj.extendGroupInfoData, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            case 48:
                stmt.bindInteger(obj.bindingId, index);
                break;
            case 49:
                // The boolean is written with bindBool into the Integer column defined for
                // isOffline.
                stmt.bindBool(obj.isOffline, index);
                break;
            // An id with no case binds nothing, leaving that parameter slot as the statement had
            // it.
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R extends GroupChatDBModel> R extractObject(Field<GroupChatDBModel>[] fields, PreparedStatement stmt, Class<R> type) throws IllegalAccessException, InstantiationException {
        // Needs an accessible no-argument constructor on type; otherwise the reflective call
        // throws InstantiationException or IllegalAccessException, which this method passes on.
        R object = type.newInstance();
        int size = fields.length;
        // cursor advances with i on every pass, including unmatched ids, so it always equals i;
        // for fields {sid, msgid}, sid is read from column 0 and msgid from column 1.
        for (int i = 0, cursor = 0; i < size; ++i, ++cursor) {
            Field<GroupChatDBModel> field = fields[i];
            switch (field.getFieldId()) {
                case 1:
                    // Numeric columns are read without a NULL check, so the value is whatever
                    // getInt returns for the column.
                    object.id = stmt.getInt(cursor);
                    break;
                case 2:
                    object.mType = stmt.getInt(cursor);
                    break;
                case 3:
                    object.type = stmt.getInt(cursor);
                    break;
                case 4:
                    object.mFormat = stmt.getInt(cursor);
                    break;
                case 5:
                    // On a NULL column the field is left as the new instance set it, so a NULL
                    // stored by bindField reads back as that default.
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.rid = stmt.getText(cursor);
                    }
                    break;
                case 6:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.sid = stmt.getText(cursor);
                    }
                    break;
                case 7:
                    // Time and version columns are read with getLong, matching the 64-bit range
                    // SQLite uses for INTEGER values.
                    object.receiveTime = stmt.getLong(cursor);
                    break;
                case 8:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        // Read only when the column is non-NULL, the same way as the text columns,
                        // so a NULL body leaves the array as the constructor left it.
                        object.body = stmt.getBLOB(cursor);
                    }
                    break;
                case 9:
                    object.readFlag = stmt.getInt(cursor);
                    break;
                case 10:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.msgid = stmt.getText(cursor);
                    }
                    break;
                case 11:
                    object.sendTime = stmt.getLong(cursor);
                    break;
                case 12:
                    object.msgVersion = stmt.getLong(cursor);
                    break;
                case 13:
                    object.subVersion = stmt.getLong(cursor);
                    break;
                case 14:
                    object.sendStatus = stmt.getInt(cursor);
                    break;
                case 15:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.gid = stmt.getText(cursor);
                    }
                    break;
                case 16:
                    object.chatType = stmt.getInt(cursor);
                    break;
                case 17:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str1 = stmt.getText(cursor);
                    }
                    break;
                case 18:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str2 = stmt.getText(cursor);
                    }
                    break;
                case 19:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str3 = stmt.getText(cursor);
                    }
                    break;
                case 20:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str4 = stmt.getText(cursor);
                    }
                    break;
                case 21:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str5 = stmt.getText(cursor);
                    }
                    break;
                case 22:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str6 = stmt.getText(cursor);
                    }
                    break;
                case 23:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str7 = stmt.getText(cursor);
                    }
                    break;
                case 24:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str8 = stmt.getText(cursor);
                    }
                    break;
                case 25:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str9 = stmt.getText(cursor);
                    }
                    break;
                case 26:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.str10 = stmt.getText(cursor);
                    }
                    break;
                case 27:
                    object.l1 = stmt.getLong(cursor);
                    break;
                case 28:
                    object.l2 = stmt.getLong(cursor);
                    break;
                case 29:
                    object.msgVisibility = stmt.getInt(cursor);
                    break;
                case 30:
                    object.pushMark = stmt.getInt(cursor);
                    break;
                case 31:
                    object.storeMark = stmt.getInt(cursor);
                    break;
                case 32:
                    object.countMark = stmt.getInt(cursor);
                    break;
                case 33:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.atControlData = stmt.getBLOB(cursor);
                    }
                    break;
                case 34:
                    object.receiveStatus = stmt.getInt(cursor);
                    break;
                case 35:
                    object.notificationStatus = stmt.getInt(cursor);
                    break;
                case 36:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.localMediaPath = stmt.getText(cursor);
                    }
                    break;
                case 37:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.thumbUri = stmt.getText(cursor);
                    }
                    break;
                case 38:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.extendGid = stmt.getText(cursor);
                    }
                    break;
                case 39:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.extDatas = stmt.getBLOB(cursor);
                    }
                    break;
                case 40:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.messageName = stmt.getText(cursor);
                    }
                    break;
                case 41:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.extraMap = stmt.getText(cursor);
                    }
                    break;
                case 42:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.ext = stmt.getText(cursor);
                    }
                    break;
                case 43:
                    object.recallTime = stmt.getLong(cursor);
                    break;
                case 44:
                    object.msgStatus = stmt.getInt(cursor);
                    break;
                case 45:
                    object.localStatus = stmt.getInt(cursor);
                    break;
                case 46:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.multiMediaPath = stmt.getText(cursor);
                    }
                    break;
                case 47:
                    if (stmt.getColumnType(cursor) != ColumnType.Null) {
                        object.extendGroupInfoData = stmt.getBLOB(cursor);
                    }
                    break;
                case 48:
                    object.bindingId = stmt.getInt(cursor);
                    break;
                case 49:
                    // Read with getBool to match the bindBool used on write.
                    object.isOffline = stmt.getBool(cursor);
                    break;
                // Unknown ids leave the object untouched, but the loop header still advances
                // cursor, so later fields stay aligned with their columns.
                default:
                    break;
            }
        }
        // Only the fields named in the array are set; any field not selected keeps its constructor
        // value.
        return object;
    }

    @Override
    public boolean isAutoIncrement(GroupChatDBModel obj) {
        return obj.id == 0;
    }

    @Override
    public void setLastInsertRowId(GroupChatDBModel obj, long lastInsertRowId) {
        // Called with the row id SQLite assigned, so after inserting an object with id 0 its id
        // holds the new key; the cast narrows the long to the int field, so values beyond
        // Integer.MAX_VALUE would wrap.
        obj.id = (int) lastInsertRowId;
    }

    /**
     * Returns a new array on each call, ordered by field id so that index i holds the field with
     * id i + 1; a caller that changes it affects no later call.
     */
    public static Field<GroupChatDBModel>[] allFields() {
        return new Field[]{
                id,
                mType,
                type,
                mFormat,
                rid,
                sid,
                receiveTime,
                body,
                readFlag,
                msgid,
                sendTime,
                msgVersion,
                subVersion,
                sendStatus,
                gid,
                chatType,
                str1,
                str2,
                str3,
                str4,
                str5,
                str6,
                str7,
                str8,
                str9,
                str10,
                l1,
                l2,
                msgVisibility,
                pushMark,
                storeMark,
                countMark,
                atControlData,
                receiveStatus,
                notificationStatus,
                localMediaPath,
                thumbUri,
                extendGid,
                extDatas,
                messageName,
                extraMap,
                ext,
                recallTime,
                msgStatus,
                localStatus,
                multiMediaPath,
                extendGroupInfoData,
                bindingId,
                isOffline
        };
    }

    @Override
    public Field<GroupChatDBModel>[] allBindingFields() {
        // Lists the same fields in the same order as allFields and also builds a new array per
        // call; the two lists must stay identical when columns are added.
        return new Field[]{
                id,
                mType,
                type,
                mFormat,
                rid,
                sid,
                receiveTime,
                body,
                readFlag,
                msgid,
                sendTime,
                msgVersion,
                subVersion,
                sendStatus,
                gid,
                chatType,
                str1,
                str2,
                str3,
                str4,
                str5,
                str6,
                str7,
                str8,
                str9,
                str10,
                l1,
                l2,
                msgVisibility,
                pushMark,
                storeMark,
                countMark,
                atControlData,
                receiveStatus,
                notificationStatus,
                localMediaPath,
                thumbUri,
                extendGid,
                extDatas,
                messageName,
                extraMap,
                ext,
                recallTime,
                msgStatus,
                localStatus,
                multiMediaPath,
                extendGroupInfoData,
                bindingId,
                isOffline
        };
    }

    @Override
    public Binding baseBinding() {
        // Returns the one Binding built in the static block, shared by every caller.
        return baseBinding;
    }

    @Override
    public Class<GroupChatDBModel> bindingType() {
        // Tells the library which model class these fields describe.
        return GroupChatDBModel.class;
    }
}
