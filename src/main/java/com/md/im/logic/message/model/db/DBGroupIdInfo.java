/*
 * Maps GroupIdInfo objects to and from rows of a WCDB table with three text columns, keyed by
 * groupId. bindField and extractObject dispatch on field ids 1 to 3. The static block declares the
 * columns, with groupId as a primary key the database never generates.
 */
package com.md.im.logic.message.model.db;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class DBGroupIdInfo implements TableBinding<GroupIdInfo> {
    private static final Binding baseBinding = new Binding();
    public static final DBGroupIdInfo INSTANCE = new DBGroupIdInfo();
    /**
     * Primary key supplied by the caller: unlike the other two fields it is flagged as a key, but
     * not as autoincrement.
     */
    public static final Field<GroupIdInfo> groupId = new Field<GroupIdInfo>("groupId", INSTANCE, 1, false, true);
    public static final Field<GroupIdInfo> conversationId = new Field<GroupIdInfo>("conversationId", INSTANCE, 2, false, false);
    public static final Field<GroupIdInfo> gid = new Field<GroupIdInfo>("gid", INSTANCE, 3, false, false);

    /**
     * Always false, so every insert writes the groupId the object already holds.
     */
    @Override
    public boolean isAutoIncrement(GroupIdInfo obj) {
        return false;
    }

    /**
     * Left empty because the key is the text groupId; the row id reported after an insert is not
     * stored anywhere.
     */
    @Override
    public void setLastInsertRowId(GroupIdInfo obj, long lastInsertRowId) {
    }

    /**
     * Binds each of the three strings as text, or as SQL NULL when the member is null. An id
     * outside 1 to 3 binds nothing.
     */
    @Override
    public void bindField(GroupIdInfo obj, Field<GroupIdInfo> field, int index, PreparedStatement stmt) {
        switch (field.getFieldId()) {
            case 1: {
                if (obj.groupId != null) {
                    stmt.bindText(obj.groupId, index);
                    break;
                } else {
                    stmt.bindNull(index);
                    break;
                }
            }
            case 2: {
                if (obj.conversationId != null) {
                    stmt.bindText(obj.conversationId, index);
                    break;
                } else {
                    stmt.bindNull(index);
                    break;
                }
            }
            case 3: {
                if (obj.gid != null) {
                    stmt.bindText(obj.gid, index);
                    break;
                } else {
                    stmt.bindNull(index);
                    break;
                }
            }
        }
    }

    /**
     * Reads columns by their position in fields, so the query's column order must match the array.
     * A NULL column leaves the member at its initial value: a NULL conversationId yields the empty
     * string GroupIdInfo starts with, while a NULL groupId or gid stays null.
     */
    @Override
    public <R extends GroupIdInfo> R extractObject(Field<GroupIdInfo>[] fields, PreparedStatement stmt, Class<R> cls) throws IllegalAccessException, InstantiationException {
        R obj = cls.newInstance();
        int index = 0;
        for (Field<GroupIdInfo> field : fields) {
            switch (field.getFieldId()) {
                case 1: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.groupId = stmt.getText(index);
                        break;
                    }
                    break;
                }
                case 2: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.conversationId = stmt.getText(index);
                        break;
                    }
                    break;
                }
                case 3: {
                    if (stmt.getColumnType(index) != ColumnType.Null) {
                        obj.gid = stmt.getText(index);
                        break;
                    }
                    break;
                }
            }
            ++index;
        }
        return obj;
    }

    public static Field<GroupIdInfo>[] allFields() {
        return new Field[]{groupId, conversationId, gid};
    }

    @Override
    public Field<GroupIdInfo>[] allBindingFields() {
        return new Field[]{groupId, conversationId, gid};
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<GroupIdInfo> bindingType() {
        return GroupIdInfo.class;
    }

    static {
        // groupId is built separately so the primary-key constraint can be attached before
        // registration; no autoincrement is added because the key is text.
        ColumnDef col1 = new ColumnDef(groupId, ColumnType.Text);
        col1.constraint(new ColumnConstraint().primaryKey());
        baseBinding.addColumnDef(col1);
        baseBinding.addColumnDef(new ColumnDef(conversationId, ColumnType.Text));
        baseBinding.addColumnDef(new ColumnDef(gid, ColumnType.Text));
    }
}
