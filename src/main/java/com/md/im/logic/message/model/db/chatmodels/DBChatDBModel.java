/*
 * Maps ChatDBModel objects to a WCDB table. Forty-eight Field constants name the columns and carry
 * ids 1 to 48. A static Binding holds the column types, the primary key and fourteen named
 * indexes. The TableBinding callbacks move values between a model and a PreparedStatement:
 * bindField writes one field into a statement parameter, and extractObject builds a model from a
 * result row. The numeric field id ties everything together. The Field constant, the matching case
 * in both switches, and the position in the two field arrays must all agree, so adding a column
 * means editing each of those places.
 */
package com.md.im.logic.message.model.db.chatmodels;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

import com.md.wcdb.IndexBuilder;

public class DBChatDBModel implements TableBinding<ChatDBModel> {

    /**
     * Declared before every Field because static initializers run in textual order. Each Field
     * constructor receives INSTANCE, so moving this line below them would hand each Field a null
     * binding.
     */
    public static final DBChatDBModel INSTANCE = new DBChatDBModel();

    /**
     * The third argument is the field id that both switch statements dispatch on. The two true
     * flags appear only here, matching the primary-key, auto-increment column definition
     * registered for id in the static block.
     */
    public static final Field<ChatDBModel> id = new Field<ChatDBModel>("id", INSTANCE, 1, true, true);

    /**
     * From here on, each Field passes false for both flags and an id one higher than the previous
     * constant. Ids must stay unique, because a duplicate would send two columns into the same
     * switch case.
     */
    public static final Field<ChatDBModel> mType = new Field<ChatDBModel>("mType", INSTANCE, 2, false, false);

    public static final Field<ChatDBModel> type = new Field<ChatDBModel>("type", INSTANCE, 3, false, false);

    public static final Field<ChatDBModel> mFormat = new Field<ChatDBModel>("mFormat", INSTANCE, 4, false, false);

    public static final Field<ChatDBModel> rid = new Field<ChatDBModel>("rid", INSTANCE, 5, false, false);

    public static final Field<ChatDBModel> sid = new Field<ChatDBModel>("sid", INSTANCE, 6, false, false);

    public static final Field<ChatDBModel> receiveTime = new Field<ChatDBModel>("receiveTime", INSTANCE, 7, false, false);

    /**
     * Bound with bindBLOB and read with getBLOB rather than as text, so this field holds raw
     * bytes; its column is declared as BLOB below.
     */
    public static final Field<ChatDBModel> body = new Field<ChatDBModel>("body", INSTANCE, 8, false, false);

    public static final Field<ChatDBModel> readFlag = new Field<ChatDBModel>("readFlag", INSTANCE, 9, false, false);

    public static final Field<ChatDBModel> msgid = new Field<ChatDBModel>("msgid", INSTANCE, 10, false, false);

    public static final Field<ChatDBModel> sendTime = new Field<ChatDBModel>("sendTime", INSTANCE, 11, false, false);

    public static final Field<ChatDBModel> msgVersion = new Field<ChatDBModel>("msgVersion", INSTANCE, 12, false, false);

    public static final Field<ChatDBModel> subVersion = new Field<ChatDBModel>("subVersion", INSTANCE, 13, false, false);

    public static final Field<ChatDBModel> sendStatus = new Field<ChatDBModel>("sendStatus", INSTANCE, 14, false, false);

    public static final Field<ChatDBModel> chatWithId = new Field<ChatDBModel>("chatWithId", INSTANCE, 15, false, false);

    public static final Field<ChatDBModel> chatType = new Field<ChatDBModel>("chatType", INSTANCE, 16, false, false);

    public static final Field<ChatDBModel> msgVisibility = new Field<ChatDBModel>("msgVisibility", INSTANCE, 17, false, false);

    /**
     * Declared as an Integer column but moved with bindBool and getBool, so the stored value is
     * the integer form of a boolean.
     */
    public static final Field<ChatDBModel> isOffline = new Field<ChatDBModel>("isOffline", INSTANCE, 18, false, false);

    public static final Field<ChatDBModel> ext = new Field<ChatDBModel>("ext", INSTANCE, 19, false, false);

    /**
     * str1 through str10 (ids 20 to 29) are plain nullable Text columns. Each one gets the same
     * null handling in bindField and extractObject.
     */
    public static final Field<ChatDBModel> str1 = new Field<ChatDBModel>("str1", INSTANCE, 20, false, false);

    public static final Field<ChatDBModel> str2 = new Field<ChatDBModel>("str2", INSTANCE, 21, false, false);

    public static final Field<ChatDBModel> str3 = new Field<ChatDBModel>("str3", INSTANCE, 22, false, false);

    public static final Field<ChatDBModel> str4 = new Field<ChatDBModel>("str4", INSTANCE, 23, false, false);

    public static final Field<ChatDBModel> str5 = new Field<ChatDBModel>("str5", INSTANCE, 24, false, false);

    public static final Field<ChatDBModel> str6 = new Field<ChatDBModel>("str6", INSTANCE, 25, false, false);

    public static final Field<ChatDBModel> str7 = new Field<ChatDBModel>("str7", INSTANCE, 26, false, false);

    public static final Field<ChatDBModel> str8 = new Field<ChatDBModel>("str8", INSTANCE, 27, false, false);

    public static final Field<ChatDBModel> str9 = new Field<ChatDBModel>("str9", INSTANCE, 28, false, false);

    public static final Field<ChatDBModel> str10 = new Field<ChatDBModel>("str10", INSTANCE, 29, false, false);

    /**
     * l1 and l2 are Integer columns, and extractObject reads them with getLong, so they take
     * 64-bit values.
     */
    public static final Field<ChatDBModel> l1 = new Field<ChatDBModel>("l1", INSTANCE, 30, false, false);

    public static final Field<ChatDBModel> l2 = new Field<ChatDBModel>("l2", INSTANCE, 31, false, false);

    public static final Field<ChatDBModel> pushMark = new Field<ChatDBModel>("pushMark", INSTANCE, 32, false, false);

    public static final Field<ChatDBModel> storeMark = new Field<ChatDBModel>("storeMark", INSTANCE, 33, false, false);

    public static final Field<ChatDBModel> countMark = new Field<ChatDBModel>("countMark", INSTANCE, 34, false, false);

    public static final Field<ChatDBModel> atControlData = new Field<ChatDBModel>("atControlData", INSTANCE, 35, false, false);

    public static final Field<ChatDBModel> localMediaPath = new Field<ChatDBModel>("localMediaPath", INSTANCE, 36, false, false);

    public static final Field<ChatDBModel> receiveStatus = new Field<ChatDBModel>("receiveStatus", INSTANCE, 37, false, false);

    public static final Field<ChatDBModel> notificationStatus = new Field<ChatDBModel>("notificationStatus", INSTANCE, 38, false, false);

    public static final Field<ChatDBModel> thumbUri = new Field<ChatDBModel>("thumbUri", INSTANCE, 39, false, false);

    public static final Field<ChatDBModel> extendGid = new Field<ChatDBModel>("extendGid", INSTANCE, 40, false, false);

    public static final Field<ChatDBModel> extDatas = new Field<ChatDBModel>("extDatas", INSTANCE, 41, false, false);

    public static final Field<ChatDBModel> messageName = new Field<ChatDBModel>("messageName", INSTANCE, 42, false, false);

    public static final Field<ChatDBModel> extraMap = new Field<ChatDBModel>("extraMap", INSTANCE, 43, false, false);

    public static final Field<ChatDBModel> recallTime = new Field<ChatDBModel>("recallTime", INSTANCE, 44, false, false);

    public static final Field<ChatDBModel> msgStatus = new Field<ChatDBModel>("msgStatus", INSTANCE, 45, false, false);

    public static final Field<ChatDBModel> localStatus = new Field<ChatDBModel>("localStatus", INSTANCE, 46, false, false);

    public static final Field<ChatDBModel> multiMediaPath = new Field<ChatDBModel>("multiMediaPath", INSTANCE, 47, false, false);

    /**
     * Last id in use is 48. A new column would take 49 and needs a case in both switches and an
     * entry in both field arrays.
     */
    public static final Field<ChatDBModel> bindingId = new Field<ChatDBModel>("bindingId", INSTANCE, 48, false, false);

    /**
     * One Binding shared by every caller of baseBinding(). Because this line comes before the
     * static block, it is already constructed when the block fills it.
     */
    private static final Binding baseBinding = new Binding();

    static {
        // The only column given a constraint: INTEGER PRIMARY KEY AUTOINCREMENT, so the database
        // can assign id on insert when isAutoIncrement reports true.
        baseBinding.addColumnDef(new ColumnDef(id, ColumnType.Integer).constraint(new ColumnConstraint().primaryKey().autoIncrement()));
        // Indexed columns get no separate addColumnDef call in this block. Their ColumnDef is
        // handed to IndexBuilder.create together with baseBinding, and indexedBy names the single
        // column of the index. The fourteen indexed columns are mType, type, sid, receiveTime,
        // readFlag, msgid, msgVersion, sendStatus, chatWithId, chatType, msgVisibility, pushMark,
        // storeMark and countMark.
        baseBinding.addIndex("_mType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(mType, ColumnType.Integer)).indexedBy(mType));
        baseBinding.addIndex("_type_index", false, IndexBuilder.create(baseBinding, new ColumnDef(type, ColumnType.Integer)).indexedBy(type));
        // Columns without an index are added directly. Their ColumnType must match the bind and
        // get calls used for the same field id in the switches.
        baseBinding.addColumnDef(new ColumnDef(mFormat, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(rid, ColumnType.Text));
        // sid is a Text column that is both indexed and nullable; a null sid is stored as SQL NULL
        // by bindField.
        baseBinding.addIndex("_sid_index", false, IndexBuilder.create(baseBinding, new ColumnDef(sid, ColumnType.Text)).indexedBy(sid));
        baseBinding.addIndex("_receiveTime_index", false, IndexBuilder.create(baseBinding, new ColumnDef(receiveTime, ColumnType.Integer)).indexedBy(receiveTime));
        // BLOB column for a byte payload. A null body is written as SQL NULL and left unset when
        // read back.
        baseBinding.addColumnDef(new ColumnDef(body, ColumnType.BLOB));
        baseBinding.addIndex("_readFlag_index", false, IndexBuilder.create(baseBinding, new ColumnDef(readFlag, ColumnType.Integer)).indexedBy(readFlag));
        baseBinding.addIndex("_msgid_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgid, ColumnType.Text)).indexedBy(msgid));
        baseBinding.addColumnDef(new ColumnDef(sendTime, ColumnType.Integer));
        baseBinding.addIndex("_msgVersion_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgVersion, ColumnType.Integer)).indexedBy(msgVersion));
        baseBinding.addColumnDef(new ColumnDef(subVersion, ColumnType.Integer));
        baseBinding.addIndex("_sendStatus_index", false, IndexBuilder.create(baseBinding, new ColumnDef(sendStatus, ColumnType.Integer)).indexedBy(sendStatus));
        baseBinding.addIndex("_chatWithId_index", false, IndexBuilder.create(baseBinding, new ColumnDef(chatWithId, ColumnType.Text)).indexedBy(chatWithId));
        baseBinding.addIndex("_chatType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(chatType, ColumnType.Integer)).indexedBy(chatType));
        baseBinding.addIndex("_msgVisibility_index", false, IndexBuilder.create(baseBinding, new ColumnDef(msgVisibility, ColumnType.Integer)).indexedBy(msgVisibility));
        // Integer affinity for the boolean isOffline value.
        baseBinding.addColumnDef(new ColumnDef(isOffline, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(ext, ColumnType.Text));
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
        // l1 and l2 are Integer columns that extractObject reads with getLong.
        baseBinding.addColumnDef(new ColumnDef(l1, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(l2, ColumnType.Integer));
        // pushMark, storeMark and countMark are each indexed on their own; none of these indexes
        // spans more than one column.
        baseBinding.addIndex("_pushMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(pushMark, ColumnType.Integer)).indexedBy(pushMark));
        baseBinding.addIndex("_storeMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(storeMark, ColumnType.Integer)).indexedBy(storeMark));
        baseBinding.addIndex("_countMark_index", false, IndexBuilder.create(baseBinding, new ColumnDef(countMark, ColumnType.Integer)).indexedBy(countMark));
        baseBinding.addColumnDef(new ColumnDef(atControlData, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(localMediaPath, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(receiveStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(notificationStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(thumbUri, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extendGid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extDatas, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(messageName, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extraMap, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(recallTime, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(msgStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(localStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(multiMediaPath, ColumnType.Text));
        // Last column definition. The block registers one definition or index call per field, 48
        // in all, covering ids 1 to 48.
        baseBinding.addColumnDef(new ColumnDef(bindingId, ColumnType.Integer));
    }

    /**
     * Writes one model value into statement parameter position index, choosing the bind call by
     * field id. Only the field passed in is bound, so the caller has to call this for each
     * parameter the statement needs.
     */
    @Override
    public void bindField(ChatDBModel object, Field<ChatDBModel> field, int index, PreparedStatement statement) {
        // Dispatch uses the numeric id given to the Field constructor, not the field name.
        // Renaming a column leaves this switch unaffected, but renumbering a Field changes which
        // value it binds.
        switch (field.getFieldId()) {
            // Primitive fields are bound directly; a value of 0 is stored as 0, not NULL.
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
                // String and byte-array fields are checked for null, and a missing value is bound
                // as SQL NULL. Every Text and BLOB column follows this pattern, and no primitive
                // column does.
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
                // receiveTime goes through bindInteger here and is read back with getLong in
                // extractObject.
                statement.bindInteger(object.receiveTime, index);
                break;
            case 8:
                if (object.body != null) {
                    // BLOB binding for body; atControlData and extDatas use the same call.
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
                statement.bindInteger(object.sendStatus, index);
                break;
            case 15:
                if (object.chatWithId != null) {
                    statement.bindText(object.chatWithId, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 16:
                statement.bindInteger(object.chatType, index);
                break;
            case 17:
                statement.bindInteger(object.msgVisibility, index);
                break;
            case 18:
                // bindBool is used only for isOffline, whose column type is Integer.
                statement.bindBool(object.isOffline, index);
                break;
            case 19:
                if (object.ext != null) {
                    statement.bindText(object.ext, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 20:
                if (object.str1 != null) {
                    statement.bindText(object.str1, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 21:
                if (object.str2 != null) {
                    statement.bindText(object.str2, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 22:
                if (object.str3 != null) {
                    statement.bindText(object.str3, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 23:
                if (object.str4 != null) {
                    statement.bindText(object.str4, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 24:
                if (object.str5 != null) {
                    statement.bindText(object.str5, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 25:
                if (object.str6 != null) {
                    statement.bindText(object.str6, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 26:
                if (object.str7 != null) {
                    statement.bindText(object.str7, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 27:
                if (object.str8 != null) {
                    statement.bindText(object.str8, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 28:
                if (object.str9 != null) {
                    statement.bindText(object.str9, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 29:
                if (object.str10 != null) {
                    statement.bindText(object.str10, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 30:
                statement.bindInteger(object.l1, index);
                break;
            case 31:
                statement.bindInteger(object.l2, index);
                break;
            case 32:
                statement.bindInteger(object.pushMark, index);
                break;
            case 33:
                statement.bindInteger(object.storeMark, index);
                break;
            case 34:
                statement.bindInteger(object.countMark, index);
                break;
            case 35:
                if (object.atControlData != null) {
                    statement.bindBLOB(object.atControlData, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 36:
                if (object.localMediaPath != null) {
                    statement.bindText(object.localMediaPath, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 37:
                statement.bindInteger(object.receiveStatus, index);
                break;
            case 38:
                statement.bindInteger(object.notificationStatus, index);
                break;
            case 39:
                if (object.thumbUri != null) {
                    statement.bindText(object.thumbUri, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 40:
                if (object.extendGid != null) {
                    statement.bindText(object.extendGid, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 41:
                if (object.extDatas != null) {
                    statement.bindBLOB(object.extDatas, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 42:
                if (object.messageName != null) {
                    statement.bindText(object.messageName, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 43:
                if (object.extraMap != null) {
                    statement.bindText(object.extraMap, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 44:
                // recallTime is stored as an integer and read back as a long.
                statement.bindInteger(object.recallTime, index);
                break;
            case 45:
                statement.bindInteger(object.msgStatus, index);
                break;
            case 46:
                statement.bindInteger(object.localStatus, index);
                break;
            case 47:
                if (object.multiMediaPath != null) {
                    statement.bindText(object.multiMediaPath, index);
                } else {
                    statement.bindNull(index);
                }
                break;
            case 48:
                statement.bindInteger(object.bindingId, index);
                break;
            // An unknown id binds nothing, so that parameter keeps whatever value the statement
            // already had.
            default:
                break;
        }
    }

    /**
     * Builds a model from the current result row. Each entry in fields must line up with the
     * result column at the same position, because position i in the array is read from column i.
     */
    @Override
    public <R extends ChatDBModel> R extractObject(Field<ChatDBModel>[] fields, PreparedStatement statement, Class<R> modelType) throws IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor on modelType; otherwise the
        // declared IllegalAccessException or InstantiationException reaches the caller. The result
        // can be a subclass of ChatDBModel, and only the listed fields are filled.
        R object = modelType.newInstance();
        // Result-column cursor, kept separate from the field id. For example, with fields {msgid,
        // id} the loop reads column 0 into msgid (case 10) and column 1 into id (case 1).
        int i = 0;
        for (Field<ChatDBModel> field : fields) {
            switch (field.getFieldId()) {
                case 1:
                    // Primitive columns are read without a NULL check. In SQLite a NULL read as an
                    // integer comes back as 0.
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
                    // A NULL column leaves the reference field as the fresh instance set it, so
                    // nulls round-trip as nulls instead of becoming empty strings or arrays.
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
                    // getLong, used for receiveTime, sendTime, msgVersion, subVersion, l1, l2 and
                    // recallTime. The other numeric fields use getInt.
                    object.receiveTime = statement.getLong(i);
                    break;
                case 8:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        // BLOB read for body, skipped when the column is NULL.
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
                    object.sendStatus = statement.getInt(i);
                    break;
                case 15:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.chatWithId = statement.getText(i);
                    }
                    break;
                case 16:
                    object.chatType = statement.getInt(i);
                    break;
                case 17:
                    object.msgVisibility = statement.getInt(i);
                    break;
                case 18:
                    // Read back as a boolean to match the bindBool write.
                    object.isOffline = statement.getBool(i);
                    break;
                case 19:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.ext = statement.getText(i);
                    }
                    break;
                case 20:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str1 = statement.getText(i);
                    }
                    break;
                case 21:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str2 = statement.getText(i);
                    }
                    break;
                case 22:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str3 = statement.getText(i);
                    }
                    break;
                case 23:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str4 = statement.getText(i);
                    }
                    break;
                case 24:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str5 = statement.getText(i);
                    }
                    break;
                case 25:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str6 = statement.getText(i);
                    }
                    break;
                case 26:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str7 = statement.getText(i);
                    }
                    break;
                case 27:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str8 = statement.getText(i);
                    }
                    break;
                case 28:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str9 = statement.getText(i);
                    }
                    break;
                case 29:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.str10 = statement.getText(i);
                    }
                    break;
                case 30:
                    object.l1 = statement.getLong(i);
                    break;
                case 31:
                    object.l2 = statement.getLong(i);
                    break;
                case 32:
                    object.pushMark = statement.getInt(i);
                    break;
                case 33:
                    object.storeMark = statement.getInt(i);
                    break;
                case 34:
                    object.countMark = statement.getInt(i);
                    break;
                case 35:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.atControlData = statement.getBLOB(i);
                    }
                    break;
                case 36:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.localMediaPath = statement.getText(i);
                    }
                    break;
                case 37:
                    object.receiveStatus = statement.getInt(i);
                    break;
                case 38:
                    object.notificationStatus = statement.getInt(i);
                    break;
                case 39:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.thumbUri = statement.getText(i);
                    }
                    break;
                case 40:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.extendGid = statement.getText(i);
                    }
                    break;
                case 41:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.extDatas = statement.getBLOB(i);
                    }
                    break;
                case 42:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.messageName = statement.getText(i);
                    }
                    break;
                case 43:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.extraMap = statement.getText(i);
                    }
                    break;
                case 44:
                    object.recallTime = statement.getLong(i);
                    break;
                case 45:
                    object.msgStatus = statement.getInt(i);
                    break;
                case 46:
                    object.localStatus = statement.getInt(i);
                    break;
                case 47:
                    if (statement.getColumnType(i) != ColumnType.Null) {
                        object.multiMediaPath = statement.getText(i);
                    }
                    break;
                case 48:
                    // bindingId is read with getInt.
                    object.bindingId = statement.getInt(i);
                    break;
                // Unknown ids are skipped, but the increment below still runs, so later fields
                // stay aligned with their columns.
                default:
                    break;
            }
            // Advances once per field whatever case ran. Moving this inside a case would shift all
            // later reads by one column.
            ++i;
        }
        // Fields not in the list keep the values set by the constructor.
        return object;
    }

    /**
     * Lets the database choose the row id when the model's id is still 0. For example, a new model
     * with id 0 is inserted without an explicit key, while one with id 42 is inserted with 42 as
     * given.
     */
    @Override
    public boolean isAutoIncrement(ChatDBModel object) {
        // Zero is the marker for "not yet stored", so a row cannot be deliberately written with id
        // 0 through this path.
        return object.id == 0;
    }

    /**
     * Receives the row id the database chose after an auto-increment insert, so the model learns
     * its key.
     */
    @Override
    public void setLastInsertRowId(ChatDBModel object, long lastInsertRowId) {
        // The long row id is narrowed to int. Values up to 2147483647 are kept exactly; 2147483648
        // would become -2147483648.
        object.id = (int)lastInsertRowId;
    }

    /**
     * Returns a new array on each call, listing the fields in id order, so position p holds the
     * field with id p + 1.
     */
    public static Field<ChatDBModel>[] allFields() {
        // Built from the raw Field type, so the assignment to Field<ChatDBModel>[] is unchecked.
        // Its content is identical to allBindingFields.
        return new Field[] {id, mType, type, mFormat, rid, sid, receiveTime, body, readFlag, msgid, sendTime, msgVersion, subVersion, sendStatus, chatWithId, chatType, msgVisibility, isOffline, ext, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10, l1, l2, pushMark, storeMark, countMark, atControlData, localMediaPath, receiveStatus, notificationStatus, thumbUri, extendGid, extDatas, messageName, extraMap, recallTime, msgStatus, localStatus, multiMediaPath, bindingId};
    }

    /**
     * Fields WCDB treats as bound for this table. The list matches allFields and includes id, so a
     * select built from it reads all 48 columns.
     */
    @Override
    public Field<ChatDBModel>[] allBindingFields() {
        // Must contain the same fields, in the same order, as allFields above when a column is
        // added or removed.
        return new Field[] {id, mType, type, mFormat, rid, sid, receiveTime, body, readFlag, msgid, sendTime, msgVersion, subVersion, sendStatus, chatWithId, chatType, msgVisibility, isOffline, ext, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10, l1, l2, pushMark, storeMark, countMark, atControlData, localMediaPath, receiveStatus, notificationStatus, thumbUri, extendGid, extDatas, messageName, extraMap, recallTime, msgStatus, localStatus, multiMediaPath, bindingId};
    }

    /**
     * Hands out the single static Binding filled once in the static block. Callers share it rather
     * than receiving a copy.
     */
    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    /**
     * Model class for this binding. extractObject may still build a subclass through its modelType
     * argument.
     */
    @Override
    public Class<ChatDBModel> bindingType() {
        return ChatDBModel.class;
    }

}
