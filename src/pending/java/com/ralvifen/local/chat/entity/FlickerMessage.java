/*
 * Defines a chat message content for an item with an id, a file size, an md5 and a description,
 * plus two FlickerImage records named origin and thumb. encode writes the whole object, nested
 * images included, as UTF-8 JSON, and the byte[] constructor copies the decoded fields back. The
 * parcel form writes the four scalar fields and then the two images, and the Parcel constructor
 * reads them in that same order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 3, value = "ZL:flicker")
public class FlickerMessage extends MessageContentWrapper {
    public String id;
    /**
     * This is a long that is parceled with the long reader and stays 0 when it is absent from the
     * JSON.
     */
    public long filesize;
    public String md5;
    public String describe;
    public FlickerImage origin;
    public FlickerImage thumb;

    public FlickerMessage() {
    }

    @Override
    public byte[] encode() {
        // origin and thumb are nested into the JSON as objects built from FlickerImage's public
        // fields.
        String json = GsonUtils.getInstance().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getDescribe() {
        return describe;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public FlickerImage getOrigin() {
        return origin;
    }

    public FlickerImage getThumb() {
        return thumb;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOrigin(FlickerImage origin) {
        this.origin = origin;
    }

    public void setThumb(FlickerImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * origin and thumb go last. FlickerMessage(Parcel) reads them with ParcelUtils after the
     * four scalar fields, so their position must not move.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, filesize);
        ParcelUtils.writeToParcel(dest, md5);
        ParcelUtils.writeToParcel(dest, describe);
        ParcelUtils.writeToParcel(dest, origin);
        ParcelUtils.writeToParcel(dest, thumb);
    }

    public FlickerMessage(byte[] data) {
        String json = new String(data, StandardCharsets.UTF_8);
        // Gson rebuilds origin and thumb as FlickerImage objects from the nested JSON. No
        // exception is caught here, and a null result leaves every field at its default.
        FlickerMessage info = GsonUtils.getInstance().fromJson(json, FlickerMessage.class);
        if (info != null) {
            id = info.id;
            filesize = info.filesize;
            md5 = info.md5;
            describe = info.describe;
            origin = info.origin;
            thumb = info.thumb;
        }
    }

    /**
     * The FlickerImage class is passed so its class loader can rebuild the nested parcelables in
     * this process.
     */
    public FlickerMessage(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        // The long reader is used here to match the long that writeToParcel wrote for filesize at
        // this position.
        filesize = ParcelUtils.readLongFromParcel(in);
        md5 = ParcelUtils.readFromParcel(in);
        describe = ParcelUtils.readFromParcel(in);
        origin = ParcelUtils.readFromParcel(in, FlickerImage.class);
        thumb = ParcelUtils.readFromParcel(in, FlickerImage.class);
    }

    public static final Parcelable.Creator<FlickerMessage> CREATOR = new Parcelable.Creator<FlickerMessage>() {
        @Override
        public FlickerMessage createFromParcel(Parcel source) {
            return new FlickerMessage(source);
        }

        @Override
        public FlickerMessage[] newArray(int size) {
            return new FlickerMessage[size];
        }
    };
}
