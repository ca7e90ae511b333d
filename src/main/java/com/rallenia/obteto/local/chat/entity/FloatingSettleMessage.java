/*
 * Wraps a FloatingSettle protocol body as a chat message whose photo entries are JSON strings,
 * each of which may gain a "localPath" key once a local copy exists. setPhotoLocalPath writes that
 * key by rebuilding the immutable body. buildPreviewModels, findFirstValidPath and getPhotoJson
 * then read the key back from the same stored list. encode flattens the body into one JSON object,
 * with the whole photo list held as a single string.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Message;
import com.rallenia.obteto.common.ThumbnailPreviewModel;
import com.rallenia.obteto.common.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(
    value = "ZL:FloatingSettle",
    flag = 3
)
@SuppressLint("ParcelCreator")
public class FloatingSettleMessage extends CommonProtocoMessage<ObtetoImBody.FloatingSettle> implements SnapShotMessage {

    public FloatingSettleMessage(Parcel in) {
    }

    public FloatingSettleMessage(ObtetoImBody.FloatingSettle messageData) {
        super(messageData);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Builds one preview model for each photo entry that has a non-empty localPath, in list order.
     * Each model uses the given message's received time and UId, and passes the local path as both
     * of the last two arguments. An entry whose JSON fails to parse is logged and skipped, so the
     * other entries are still used. Example: with three entries where only the second holds
     * localPath "/a.jpg", the result is a one-element list.
     */
    public List<ThumbnailPreviewModel> buildPreviewModels(Message message) {
        List<ThumbnailPreviewModel> models = new ArrayList<>();
        if(this.message.getFloatingPhotoDataCount() > 0) {
            for(int i = 0; i < this.message.getFloatingPhotoDataCount(); i++) {
                try {
                    if(this.message != null && this.message.getFloatingPhotoDataCount() > i) {
                        JSONObject object = new JSONObject(this.message.getFloatingPhotoDataList().get(i));
                        String localPath = object.optString("localPath");
                        if(!TextUtils.isEmpty(localPath)) {
                            models.add(new ThumbnailPreviewModel(message.getReceivedTime(), message.getUId(), localPath, localPath));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return models;
    }

    /**
     * Returns the entry at position as a JSON object with the body's floating id added under
     * "code", but only while that entry has no local path. It returns null once the entry has a
     * non-empty localPath. An out-of-range position, a missing body or an entry that fails to
     * parse yields the empty object created first.
     */
    public JSONObject getPhotoJson(int position) {
        JSONObject object = new JSONObject();
        try {
            if(this.message != null && this.message.getFloatingPhotoDataList().size() > position) {
                object = new JSONObject(this.message.getFloatingPhotoDataList().get(position));
                String localPath = object.optString("localPath");
                if(!TextUtils.isEmpty(localPath)) {
                    return null;
                }
                object.put("code", this.message.getFloatingId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Stores path under "localPath" in the entry at position. The protobuf body cannot be edited
     * in place, so the list is copied and that one entry replaced. A new body is then built with
     * the photo list cleared and refilled, and toBuilder carries over every other field. An
     * out-of-range position does nothing. An exception leaves the body unchanged, because
     * this.message is reassigned only in the last step.
     */
    public void setPhotoLocalPath(String path, int position) {
        if(this.message != null && this.message.getFloatingPhotoDataList().size() > position) {
            try {
                JSONObject object = new JSONObject(this.message.getFloatingPhotoDataList().get(position));
                object.put("localPath", path);
                List<String> dataList = new ArrayList(this.message.getFloatingPhotoDataList());
                dataList.set(position, object.toString());
                this.message = this.message.toBuilder().clearFloatingPhotoData().addAllFloatingPhotoData(dataList).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The "photo" value is the photo list turned into JSON array text by Gson and stored as a
     * string, so a reader must parse it a second time. With no body the result is the bytes of
     * "{}". A JSONException keeps the keys that were put before it.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(message != null) {
                jsonObject.put("code", message.getFloatingId());
                jsonObject.put("ct", message.getCt());
                jsonObject.put("photo", GsonUtil.INSTANCE.getGson().toJson(message.getFloatingPhotoDataList()));
                jsonObject.put("title1", message.getSettleTitle1());
                jsonObject.put("title2",message.getSettleTitle2());
                jsonObject.put("desc", message.getSettleDesc());
            }
        } catch (JSONException e) {
        }

        return jsonObject.toString().getBytes();
    }

    /**
     * Returns the first non-empty localPath in list order, or an empty string when no entry has
     * one. This is the same scan as buildPreviewModels but it stops at the first hit. Entries that
     * fail to parse are logged and passed over.
     */
    @Override
    public String findFirstValidPath() {
        if(message.getFloatingPhotoDataCount() > 0) {
            for(int i = 0; i < message.getFloatingPhotoDataCount(); i++) {
                try {
                    if(message != null && message.getFloatingPhotoDataCount() > i) {
                        JSONObject object = new JSONObject(message.getFloatingPhotoDataList().get(i));
                        String localPath = object.optString("localPath");
                        if(!TextUtils.isEmpty(localPath)) {
                            return localPath;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Creator
     */
    public static final Parcelable.Creator<FloatingSettleMessage> CREATOR = new Parcelable.Creator<FloatingSettleMessage>() {

        @Override
        public FloatingSettleMessage createFromParcel(Parcel source) {
            return new FloatingSettleMessage(source);
        }

        @Override
        public FloatingSettleMessage[] newArray(int size) {
            return new FloatingSettleMessage[size];
        }
    };
}
