/*
 * Carries a bonshow coshot protocol body as an IM message tagged ZL:BonshowCoshot and treats its
 * photo data string as a JSON object. The path methods parse that string again on every call and
 * work only with its localPath key, using optString so a missing key reads as an empty string.
 * setLocalPath is the one writer: it adds the key and swaps in a rebuilt protobuf, so later reads
 * see the new path. getTitle resolves the text shown for the message through a chain of fallbacks.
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
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.StringResKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZL:BonshowCoshot", flag = 3)
@SuppressLint({"ParcelCreator"})
public class BonShowShotMessage extends CommonProtocoMessage<ObtetoImBody.MsgBonshowCoshot> implements SnapShotMessage {
    public static final Parcelable.Creator<BonShowShotMessage> CREATOR = new Parcelable.Creator<BonShowShotMessage>() {
        @Override
        public BonShowShotMessage createFromParcel(Parcel source) {
            return new BonShowShotMessage(source);
        }

        @Override
        public BonShowShotMessage[] newArray(int size) {
            return new BonShowShotMessage[size];
        }
    };

    public BonShowShotMessage(Parcel source) {

    }

    public BonShowShotMessage(ObtetoImBody.MsgBonshowCoshot text) {
        super(text);
    }

    public List<ThumbnailPreviewModel> buildThumbnailModels(Message parent) {
        List<ThumbnailPreviewModel> thumbnailList = new ArrayList<>();
        try {
            // At most one entry is produced, with the local path used as both paths of the preview
            // and the outer message's received time and uid attached; malformed photo data yields
            // an empty list.
            JSONObject json = new JSONObject(message.getPhotoData());
            String localPath = json.optString("localPath");
            if (!TextUtils.isEmpty(localPath)) {
                thumbnailList.add(new ThumbnailPreviewModel(parent.getReceivedTime(), parent.getUId(), localPath, localPath));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return thumbnailList;
    }

    public String getPhotoJson() {
        try {
            return new JSONObject(message.getPhotoData()).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean hasLocalPath() {
        try {
            JSONObject json = new JSONObject(message.getPhotoData());
            String localPath = json.optString("localPath");
            return TextUtils.isEmpty(localPath) ? false : true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    public void setLocalPath(String localPath) {
        try {
            JSONObject json = new JSONObject(message.getPhotoData());
            json.put("localPath", localPath);
            // Protobuf messages cannot be changed in place, so the body is replaced by a copy
            // carrying the updated JSON; on any failure message keeps its old value.
            message = message.toBuilder().setPhotoData(json.toString()).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String findFirstValidPath() {
        try {
            JSONObject json = new JSONObject(message.getPhotoData());
            String localPath = json.optString("localPath");
            return TextUtils.isEmpty(localPath) ? "" : localPath;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getTitle() {
        // Falls back in order from the localized title key to the raw title and then the localized
        // description key, moving on whenever the previous step gives null or an empty string.
        String title = StringResKt.getString(YacBaseApplication.context, message.getCoshotTitleKey());
        if (TextUtils.isEmpty(title)) {
            title = message.getCoshotTitle();
        }
        if (TextUtils.isEmpty(title)) {
            title = StringResKt.getString(YacBaseApplication.context, message.getCoshotDescKey());
        }
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
