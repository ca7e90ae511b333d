/*
 * Keeps a task's command id, message id and send flags in one Bundle that getProperties exposes,
 * and IMStnCallback.send reads these same keys when it builds the network task.
 */
package unnamed;

import android.os.Bundle;

import com.md.im.core.TaskWrapper;

/**
 * basic implement of {@link TaskWrapper}
 */
public abstract class BaseTaskWrapper implements TaskWrapper {

    private Bundle properties = new Bundle();

    public int getCmdId() {
        // Gives -1 when no id was stored, and send then keeps the task's own command id.
        return properties.getInt("cmd_id", -1);
    }

    @Override
    public Bundle getProperties() {
        return properties;
    }

    public BaseTaskWrapper setCmdId(int cmdId) {
        properties.putInt("cmd_id", cmdId);
        return  this;
    }

    public BaseTaskWrapper setMsgId(String msgId) {
        properties.putString("msg_id", msgId);
        return this;
    }
    public BaseTaskWrapper setSendOnly(boolean sendOnly) {
        properties.putBoolean("cmd_sendOnly", sendOnly);
        return this;
    }
    /**
     * If this is never called, send reads the flag as true.
     */
    public BaseTaskWrapper setNeedAuthed(boolean needAuthed) {
        properties.putBoolean("cmd_needAuthed", needAuthed);
        return this;
    }

    public boolean getSendOnly(boolean sendOnly) {
        return properties.getBoolean("cmd_sendOnly", false);
    }
}
