/*
 * Maps ChatListModel objects to and from rows of a WCDB table by hand, through the library's
 * TableBinding contract. Each persisted member has a static Field with a numeric id from 1 to 40.
 * bindField and extractObject switch on that id to write a member into a prepared statement or
 * read it back. The static block at the end declares each column's SQL type, the autoincrementing
 * primary key on id, and five indexes. The shared Binding and the singleton are created before the
 * fields, and the schema is declared after them, so every reference is non-null when it is used.
 */
package com.md.im.logic.message.model.db;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

import com.md.wcdb.IndexBuilder;

/**
 * Adding a persisted member takes matching edits in several places: a Field with the next unused
 * id, a case in bindField, a case in extractObject, an entry in both field arrays, and a ColumnDef
 * or index in the static block. Neither switch has a default, so a missing case skips that member
 * without any error.
 */
public class DBChatListModel implements TableBinding<ChatListModel> {
    /**
     * Schema description shared by every use of this binding. The static block at the end of the
     * class fills it once, and baseBinding() hands out this same object.
     */
    private static final Binding baseBinding = new Binding();
    /**
     * Declared before the Field constants because each of them receives this instance; placed
     * after them, it would still be null when they are built.
     */
    public static final DBChatListModel INSTANCE = new DBChatListModel();
    /**
     * The id passed to each Field is what both switches dispatch on, so ids must stay unique and
     * unchanged. The two trailing flags are false for every field except id.
     */
    public static final Field<ChatListModel> conversationType = new Field<ChatListModel>("conversationType", INSTANCE, 1, false, false);
    public static final Field<ChatListModel> str2 = new Field<ChatListModel>("str2", INSTANCE, 2, false, false);
    public static final Field<ChatListModel> str3 = new Field<ChatListModel>("str3", INSTANCE, 3, false, false);
    public static final Field<ChatListModel> str4 = new Field<ChatListModel>("str4", INSTANCE, 4, false, false);
    public static final Field<ChatListModel> str5 = new Field<ChatListModel>("str5", INSTANCE, 5, false, false);
    public static final Field<ChatListModel> l1 = new Field<ChatListModel>("l1", INSTANCE, 6, false, false);
    public static final Field<ChatListModel> l2 = new Field<ChatListModel>("l2", INSTANCE, 7, false, false);
    /**
     * The only field with both trailing flags set, matching the primary key and autoincrement
     * constraint given to its column in the static block.
     */
    public static final Field<ChatListModel> id = new Field<ChatListModel>("id", INSTANCE, 8, true, true);
    public static final Field<ChatListModel> badge = new Field<ChatListModel>("badge", INSTANCE, 9, false, false);
    public static final Field<ChatListModel> mType = new Field<ChatListModel>("mType", INSTANCE, 10, false, false);
    public static final Field<ChatListModel> rid = new Field<ChatListModel>("rid", INSTANCE, 11, false, false);
    public static final Field<ChatListModel> sid = new Field<ChatListModel>("sid", INSTANCE, 12, false, false);
    public static final Field<ChatListModel> type = new Field<ChatListModel>("type", INSTANCE, 13, false, false);
    public static final Field<ChatListModel> gid = new Field<ChatListModel>("gid", INSTANCE, 14, false, false);
    public static final Field<ChatListModel> chatWithId = new Field<ChatListModel>("chatWithId", INSTANCE, 15, false, false);
    public static final Field<ChatListModel> receiveTime = new Field<ChatListModel>("receiveTime", INSTANCE, 16, false, false);
    public static final Field<ChatListModel> body = new Field<ChatListModel>("body", INSTANCE, 17, false, false);
    public static final Field<ChatListModel> mFormat = new Field<ChatListModel>("mFormat", INSTANCE, 18, false, false);
    public static final Field<ChatListModel> chatType = new Field<ChatListModel>("chatType", INSTANCE, 19, false, false);
    public static final Field<ChatListModel> draft = new Field<ChatListModel>("draft", INSTANCE, 20, false, false);
    public static final Field<ChatListModel> sendTime = new Field<ChatListModel>("sendTime", INSTANCE, 21, false, false);
    public static final Field<ChatListModel> atControlData = new Field<ChatListModel>("atControlData", INSTANCE, 22, false, false);
    public static final Field<ChatListModel> messageDbId = new Field<ChatListModel>("messageDbId", INSTANCE, 23, false, false);
    public static final Field<ChatListModel> sendStatus = new Field<ChatListModel>("sendStatus", INSTANCE, 24, false, false);
    public static final Field<ChatListModel> receiveStatus = new Field<ChatListModel>("receiveStatus", INSTANCE, 25, false, false);
    public static final Field<ChatListModel> notificationStatus = new Field<ChatListModel>("notificationStatus", INSTANCE, 26, false, false);
    public static final Field<ChatListModel> msgId = new Field<ChatListModel>("msgId", INSTANCE, 27, false, false);
    public static final Field<ChatListModel> tagId = new Field<ChatListModel>("tagId", INSTANCE, 28, false, false);
    public static final Field<ChatListModel> extendGid = new Field<ChatListModel>("extendGid", INSTANCE, 29, false, false);
    public static final Field<ChatListModel> extDatas = new Field<ChatListModel>("extDatas", INSTANCE, 30, false, false);
    public static final Field<ChatListModel> topFlag = new Field<ChatListModel>("topFlag", INSTANCE, 31, false, false);
    public static final Field<ChatListModel> notifyFlag = new Field<ChatListModel>("notifyFlag", INSTANCE, 32, false, false);
    public static final Field<ChatListModel> mute = new Field<ChatListModel>("mute", INSTANCE, 33, false, false);
    public static final Field<ChatListModel> teenagerHintStatus = new Field<ChatListModel>("teenagerHintStatus", INSTANCE, 34, false, false);
    public static final Field<ChatListModel> strangerHintStatus = new Field<ChatListModel>("strangerHintStatus", INSTANCE, 35, false, false);
    public static final Field<ChatListModel> countOneMonth = new Field<ChatListModel>("countOneMonth", INSTANCE, 36, false, false);
    public static final Field<ChatListModel> onlineTimeStamp = new Field<ChatListModel>("onlineTimeStamp", INSTANCE, 37, false, false);
    public static final Field<ChatListModel> score = new Field<ChatListModel>("score", INSTANCE, 38, false, false);
    public static final Field<ChatListModel> chatInteractionStatus = new Field<ChatListModel>("chatInteractionStatus", INSTANCE, 39, false, false);
    public static final Field<ChatListModel> swimLineStatus = new Field<ChatListModel>("swimLineStatus", INSTANCE, 40, false, false);

    /**
     * Writes one member of obj into parameter position index of stmt, chosen by the field's id;
     * the caller picks the position. Text and byte-array members are bound as SQL NULL when they
     * are null. Primitive members are always bound with bindInteger, whether they are int or long.
     * An id outside 1 to 40 binds nothing.
     */
    @Override
    public void bindField(ChatListModel obj, Field<ChatListModel> field, int index, PreparedStatement stmt) {
        // Dispatches on the Field's numeric id, not its name, so changing only a column name
        // string does not change which member is bound.
        switch (field.getFieldId()) {
            case 1: {
                stmt.bindInteger(obj.conversationType, index);
                break;
            }
            case 2: {
                if (obj.str2 != null) {
                    stmt.bindText(obj.str2, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 3: {
                if (obj.str3 != null) {
                    stmt.bindText(obj.str3, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 4: {
                if (obj.str4 != null) {
                    stmt.bindText(obj.str4, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 5: {
                if (obj.str5 != null) {
                    stmt.bindText(obj.str5, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 6: {
                stmt.bindInteger(obj.l1, index);
                break;
            }
            case 7: {
                stmt.bindInteger(obj.l2, index);
                break;
            }
            case 8: {
                stmt.bindInteger(obj.id, index);
                break;
            }
            case 9: {
                stmt.bindInteger(obj.badge, index);
                break;
            }
            case 10: {
                stmt.bindInteger(obj.mType, index);
                break;
            }
            case 11: {
                if (obj.rid != null) {
                    stmt.bindText(obj.rid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 12: {
                if (obj.sid != null) {
                    stmt.bindText(obj.sid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 13: {
                stmt.bindInteger(obj.type, index);
                break;
            }
            case 14: {
                if (obj.gid != null) {
                    stmt.bindText(obj.gid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 15: {
                if (obj.chatWithId != null) {
                    stmt.bindText(obj.chatWithId, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 16: {
                stmt.bindInteger(obj.receiveTime, index);
                break;
            }
            case 17: {
                if (obj.body != null) {
                    // body, atControlData and extDatas are the three byte-array members. They go
                    // out through bindBLOB, matching the BLOB type declared for them in the static
                    // block.
                    stmt.bindBLOB(obj.body, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 18: {
                stmt.bindInteger(obj.mFormat, index);
                break;
            }
            case 19: {
                stmt.bindInteger(obj.chatType, index);
                break;
            }
            case 20: {
                if (obj.draft != null) {
                    stmt.bindText(obj.draft, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 21: {
                stmt.bindInteger(obj.sendTime, index);
                break;
            }
            case 22: {
                if (obj.atControlData != null) {
                    stmt.bindBLOB(obj.atControlData, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 23: {
                stmt.bindInteger(obj.messageDbId, index);
                break;
            }
            case 24: {
                stmt.bindInteger(obj.sendStatus, index);
                break;
            }
            case 25: {
                stmt.bindInteger(obj.receiveStatus, index);
                break;
            }
            case 26: {
                stmt.bindInteger(obj.notificationStatus, index);
                break;
            }
            case 27: {
                if (obj.msgId != null) {
                    stmt.bindText(obj.msgId, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 28: {
                if (obj.tagId != null) {
                    stmt.bindText(obj.tagId, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 29: {
                if (obj.extendGid != null) {
                    stmt.bindText(obj.extendGid, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 30: {
                if (obj.extDatas != null) {
                    stmt.bindBLOB(obj.extDatas, index);
                } else {
                    stmt.bindNull(index);
                }
                break;
            }
            case 31: {
                stmt.bindInteger(obj.topFlag, index);
                break;
            }
            case 32: {
                stmt.bindInteger(obj.notifyFlag, index);
                break;
            }
            case 33: {
                stmt.bindInteger(obj.mute, index);
                break;
            }
            case 34: {
                stmt.bindInteger(obj.teenagerHintStatus, index);
                break;
            }
            case 35: {
                stmt.bindInteger(obj.strangerHintStatus, index);
                break;
            }
            case 36: {
                stmt.bindInteger(obj.countOneMonth, index);
                break;
            }
            case 37: {
                stmt.bindInteger(obj.onlineTimeStamp, index);
                break;
            }
            case 38: {
                stmt.bindInteger(obj.score, index);
                break;
            }
            case 39: {
                stmt.bindInteger(obj.chatInteractionStatus, index);
                break;
            }
            case 40: {
                stmt.bindInteger(obj.swimLineStatus, index);
                break;
            }
        }
    }

    @Override
    public <R extends ChatListModel> R extractObject(Field<ChatListModel>[] fields, PreparedStatement stmt, Class<R> cls) throws IllegalAccessException, InstantiationException {
        // newInstance fails when the class has no accessible no-argument constructor, which is why
        // the method declares IllegalAccessException and InstantiationException.
        R obj = cls.newInstance();
        int index = 0;
        for (Field<ChatListModel> field : fields) {
            switch (field.getFieldId()) {
                case 1: {
                    obj.conversationType = stmt.getInt(index);
                    break;
                }
                case 2: {
                    // A NULL column leaves a text or byte-array member untouched, so it keeps
                    // whatever value the constructor gave it.
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.str2 = stmt.getText(index);
                    }
                    break;
                }
                case 3: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.str3 = stmt.getText(index);
                    }
                    break;
                }
                case 4: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.str4 = stmt.getText(index);
                    }
                    break;
                }
                case 5: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.str5 = stmt.getText(index);
                    }
                    break;
                }
                case 6: {
                    // Seven numeric members are read with getLong: l1, l2, receiveTime, sendTime,
                    // messageDbId, countOneMonth and onlineTimeStamp. Every other numeric member
                    // uses getInt, and neither kind is checked for NULL first.
                    obj.l1 = stmt.getLong(index);
                    break;
                }
                case 7: {
                    obj.l2 = stmt.getLong(index);
                    break;
                }
                case 8: {
                    obj.id = stmt.getInt(index);
                    break;
                }
                case 9: {
                    obj.badge = stmt.getInt(index);
                    break;
                }
                case 10: {
                    obj.mType = stmt.getInt(index);
                    break;
                }
                case 11: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.rid = stmt.getText(index);
                    }
                    break;
                }
                case 12: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.sid = stmt.getText(index);
                    }
                    break;
                }
                case 13: {
                    obj.type = stmt.getInt(index);
                    break;
                }
                case 14: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.gid = stmt.getText(index);
                    }
                    break;
                }
                case 15: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.chatWithId = stmt.getText(index);
                    }
                    break;
                }
                case 16: {
                    obj.receiveTime = stmt.getLong(index);
                    break;
                }
                case 17: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.body = stmt.getBLOB(index);
                    }
                    break;
                }
                case 18: {
                    obj.mFormat = stmt.getInt(index);
                    break;
                }
                case 19: {
                    obj.chatType = stmt.getInt(index);
                    break;
                }
                case 20: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.draft = stmt.getText(index);
                    }
                    break;
                }
                case 21: {
                    obj.sendTime = stmt.getLong(index);
                    break;
                }
                case 22: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.atControlData = stmt.getBLOB(index);
                    }
                    break;
                }
                case 23: {
                    obj.messageDbId = stmt.getLong(index);
                    break;
                }
                case 24: {
                    obj.sendStatus = stmt.getInt(index);
                    break;
                }
                case 25: {
                    obj.receiveStatus = stmt.getInt(index);
                    break;
                }
                case 26: {
                    obj.notificationStatus = stmt.getInt(index);
                    break;
                }
                case 27: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.msgId = stmt.getText(index);
                    }
                    break;
                }
                case 28: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.tagId = stmt.getText(index);
                    }
                    break;
                }
                case 29: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.extendGid = stmt.getText(index);
                    }
                    break;
                }
                case 30: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.extDatas = stmt.getBLOB(index);
                    }
                    break;
                }
                case 31: {
                    obj.topFlag = stmt.getInt(index);
                    break;
                }
                case 32: {
                    obj.notifyFlag = stmt.getInt(index);
                    break;
                }
                case 33: {
                    obj.mute = stmt.getInt(index);
                    break;
                }
                case 34: {
                    obj.teenagerHintStatus = stmt.getInt(index);
                    break;
                }
                case 35: {
                    obj.strangerHintStatus = stmt.getInt(index);
                    break;
                }
                case 36: {
                    obj.countOneMonth = stmt.getLong(index);
                    break;
                }
                case 37: {
                    obj.onlineTimeStamp = stmt.getLong(index);
                    break;
                }
                case 38: {
                    obj.score = stmt.getInt(index);
                    break;
                }
                case 39: {
                    obj.chatInteractionStatus = stmt.getInt(index);
                    break;
                }
                case 40: {
                    obj.swimLineStatus = stmt.getInt(index);
                    break;
                }
            }
            // Advances the column position for every field, including one whose id matched no
            // case, so later fields stay aligned with their columns.
            ++index;
        }
        return obj;
    }

    /**
     * Reports the object as needing a generated key only while id is 0; an object with any other
     * id is taken as carrying its own key.
     */
    @Override
    public boolean isAutoIncrement(ChatListModel obj) {
        return obj.id == 0;
    }

    /**
     * Copies the row id the database reports after an insert back into id, narrowing the long to
     * the int field. For example, a row id of 57 leaves id at 57, and isAutoIncrement then returns
     * false for that object.
     */
    @Override
    public void setLastInsertRowId(ChatListModel obj, long lastInsertRowId) {
        obj.id = (int)lastInsertRowId;
    }

    /**
     * Returns a new array on each call, listing the fields in id order. When this array drives a
     * query, the same order gives the column positions extractObject reads.
     */
    public static Field<ChatListModel>[] allFields() {
        return new Field[]{conversationType, str2, str3, str4, str5, l1, l2, id, badge, mType, rid, sid, type, gid, chatWithId, receiveTime, body, mFormat, chatType, draft, sendTime, atControlData, messageDbId, sendStatus, receiveStatus, notificationStatus, msgId, tagId, extendGid, extDatas, topFlag, notifyFlag, mute, teenagerHintStatus, strangerHintStatus, countOneMonth, onlineTimeStamp, score, chatInteractionStatus, swimLineStatus};
    }

    /**
     * Same forty fields in the same order as allFields, again as a fresh array, so changing the
     * returned array does not affect other calls.
     */
    @Override
    public Field<ChatListModel>[] allBindingFields() {
        return new Field[]{conversationType, str2, str3, str4, str5, l1, l2, id, badge, mType, rid, sid, type, gid, chatWithId, receiveTime, body, mFormat, chatType, draft, sendTime, atControlData, messageDbId, sendStatus, receiveStatus, notificationStatus, msgId, tagId, extendGid, extDatas, topFlag, notifyFlag, mute, teenagerHintStatus, strangerHintStatus, countOneMonth, onlineTimeStamp, score, chatInteractionStatus, swimLineStatus};
    }

    /**
     * Returns the single shared Binding built in the static block, not a copy.
     */
    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<ChatListModel> bindingType() {
        // Names the base class this binding describes; extractObject can still create a subclass
        // passed in as cls.
        return ChatListModel.class;
    }

    static {
        // Runs after every Field constant is initialized, because it follows them in the class
        // body, and registers the columns in the order written. Five columns (conversationType,
        // badge, mType, receiveTime and chatType) are never passed to addColumnDef here. Instead,
        // each of their ColumnDefs goes to IndexBuilder.create together with baseBinding, and the
        // result is registered with addIndex under a name built from the column name.
        baseBinding.addIndex("_conversationType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(conversationType, ColumnType.Integer)).indexedBy(conversationType));
        baseBinding.addColumnDef(new ColumnDef(str2, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str3, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str4, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(str5, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(l1, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(l2, ColumnType.Integer));
        // The id column is built separately so its primary-key and autoincrement constraint can be
        // attached before it is registered.
        ColumnDef _id = new ColumnDef(id, ColumnType.Integer);
        _id.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        baseBinding.addColumnDef(_id);
        baseBinding.addIndex("_badge_index", false, IndexBuilder.create(baseBinding, new ColumnDef(badge, ColumnType.Integer)).indexedBy(badge));
        baseBinding.addIndex("_mType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(mType, ColumnType.Integer)).indexedBy(mType));
        baseBinding.addColumnDef(new ColumnDef(rid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(sid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(type, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(gid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(chatWithId, ColumnType.Text));
        baseBinding.addIndex("_receiveTime_index", false, IndexBuilder.create(baseBinding, new ColumnDef(receiveTime, ColumnType.Integer)).indexedBy(receiveTime));
        // body gets the BLOB type to match bindBLOB and getBLOB in the two switches; atControlData
        // and extDatas are declared the same way below.
        baseBinding.addColumnDef(new ColumnDef(body, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(mFormat, ColumnType.Integer));
        baseBinding.addIndex("_chatType_index", false, IndexBuilder.create(baseBinding, new ColumnDef(chatType, ColumnType.Integer)).indexedBy(chatType));
        baseBinding.addColumnDef(new ColumnDef(draft, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(sendTime, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(atControlData, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(messageDbId, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(sendStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(receiveStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(notificationStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(msgId, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(tagId, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extendGid, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(extDatas, ColumnType.BLOB));
        baseBinding.addColumnDef(new ColumnDef(topFlag, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(notifyFlag, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(mute, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(teenagerHintStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(strangerHintStatus, ColumnType.Integer));
        // countOneMonth and onlineTimeStamp hold long values but use the same Integer column type
        // as the int members, since SQLite's one integer type stores both.
        baseBinding.addColumnDef(new ColumnDef(countOneMonth, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(onlineTimeStamp, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(score, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(chatInteractionStatus, ColumnType.Integer));
        baseBinding.addColumnDef(new ColumnDef(swimLineStatus, ColumnType.Integer));
    }
}
