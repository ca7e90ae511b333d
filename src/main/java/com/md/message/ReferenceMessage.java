package com.md.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.NativeClient;
import com.md.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reply that quotes another message: the text sent with it (editSendText), the quoted message's
 * sender (userId), its content type (objName) and its content (referMsg). On the wire the quoted
 * content travels encoded under "referMsg" and is decoded again by its registered content class.
 */
@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String userId;
    private String editSendText;
    private String objName;
    private MessageContent referMsg;

    public ReferenceMessage() {
    }

    public static ReferenceMessage obtain(String userId, String objName, MessageContent referMsg) {
        ReferenceMessage message = new ReferenceMessage();
        message.userId = userId;
        message.objName = objName;
        message.referMsg = referMsg;
        return message;
    }

    public ReferenceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userId = json.optString("userId");
            editSendText = json.optString("content");
            objName = json.optString("objName");
            setExtra(json.has("extra") ? json.optString("extra") : null);
            String refer = json.optString("referMsg");
            NativeClient client = NativeClient.getInstance(null);
            if (client != null && refer.length() > 0) {
                referMsg = client.newMessageContent(objName, refer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("content", editSendText);
            json.put("objName", objName);
            if (referMsg != null) {
                json.put("referMsg", new String(referMsg.encode(), StandardCharsets.UTF_8));
            }
            if (getExtra() != null) {
                json.put("extra", getExtra());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getUserId() {
        return userId;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public void setEditSendText(String editSendText) {
        this.editSendText = editSendText;
    }

    public String getObjName() {
        return objName;
    }

    /** The quoted message's content. */
    public MessageContent getReferenceContent() {
        return referMsg;
    }

    protected ReferenceMessage(Parcel in) {
        userId = ParcelUtils.readFromParcel(in);
        editSendText = ParcelUtils.readFromParcel(in);
        objName = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
        referMsg = in.readParcelable(MessageContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReferenceMessage> CREATOR = new Parcelable.Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            return new ReferenceMessage(in);
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, editSendText);
        ParcelUtils.writeToParcel(dest, objName);
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeParcelable(referMsg, flags);
    }
}
