/*
 * Carries a message tagged "ZL:flicker" that describes a file by id, size, description and md5,
 * plus two nested FlickerImage values named origin and thumb. encode writes the whole object,
 * nested images included, as UTF-8 JSON. The byte[] constructor reads it back by parsing into a
 * temporary instance and copying fields. writeToParcel and the Parcel constructor carry the same
 * six fields in one order, with the two images written as nested Parcelables.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:flicker", flag = 3)
public class FlickerMessage extends MessageContentWrapper {


    /**
     * id :
     * filesize : 0
     * describe :
     * md5 :
     */

    private String id;
    private long filesize;
    private String describe;
    private String md5;
    private FlickerImage origin;
    private FlickerImage thumb;



    public FlickerImage getOrigin() {
        return origin;
    }

    public FlickerImage getThumb() {
        return thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FlickerMessage() {

    }

    /**
     * Reads id, filesize, md5, describe, origin, thumb, matching writeToParcel. Both sides put md5
     * before describe, unlike the field declarations.
     */
    public FlickerMessage(Parcel in) {
        this.id=ParcelUtils.readFromParcel(in);
        this.filesize=ParcelUtils.readLongFromParcel(in);
        this.md5=ParcelUtils.readFromParcel(in);
        this.describe=ParcelUtils.readFromParcel(in);
        // The FlickerImage class is passed so its class loader can resolve the nested Parcelable.
        this.origin= ParcelUtils.readFromParcel(in, FlickerImage.class);
        this.thumb=ParcelUtils.readFromParcel(in, FlickerImage.class);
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

    public long getFilesize() {
        return filesize;
    }

    /**
     * Nothing is caught here, so anything thrown while decoding the bytes or parsing the JSON
     * reaches the caller. A null parse result leaves every field at its default, with filesize 0
     * and both images null.
     */
    public FlickerMessage(byte[] data) {
        String utf8String = new String(data, StandardCharsets.UTF_8);
        FlickerMessage message;
        message = GsonUtils.getINSTANCE().fromJson(utf8String, FlickerMessage.class);
        if (message != null) {
            this.id = message.id;
            this.filesize = message.filesize;
            this.md5 = message.md5;
            this.describe = message.describe;
            this.origin = message.origin;
            this.thumb = message.thumb;
        }
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getDescribe() {
        return describe;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, filesize);
        ParcelUtils.writeToParcel(dest, md5);
        ParcelUtils.writeToParcel(dest, describe);
        // The nested images go through ParcelUtils as Parcelables, and the reader passes
        // FlickerImage.class to rebuild them.
        ParcelUtils.writeToParcel(dest, origin);
        ParcelUtils.writeToParcel(dest, thumb);

    }
}
