package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;

import java.util.HashMap;

/**
 * Read-receipt state of a group message: whether a receipt was requested for it, whether this
 * user has responded, and who has read it (user id to read time).
 */
public class ReadReceiptInfo implements Parcelable {

    private boolean isReadReceiptMessage;
    private boolean hasRespond;
    private HashMap<String, Long> respondUserIdList;

    public ReadReceiptInfo() {
    }

    @SuppressWarnings("unchecked")
    protected ReadReceiptInfo(Parcel in) {
        isReadReceiptMessage = in.readInt() == 1;
        hasRespond = in.readInt() == 1;
        respondUserIdList = ParcelUtils.readMapFromParcel(in);
    }

    public static final Creator<ReadReceiptInfo> CREATOR = new Creator<ReadReceiptInfo>() {
        @Override
        public ReadReceiptInfo createFromParcel(Parcel in) {
            return new ReadReceiptInfo(in);
        }

        @Override
        public ReadReceiptInfo[] newArray(int size) {
            return new ReadReceiptInfo[size];
        }
    };

    public boolean isReadReceiptMessage() {
        return isReadReceiptMessage;
    }

    public void setIsReadReceiptMessage(boolean isReadReceiptMessage) {
        this.isReadReceiptMessage = isReadReceiptMessage;
    }

    public boolean hasRespond() {
        return hasRespond;
    }

    public void setHasRespond(boolean hasRespond) {
        this.hasRespond = hasRespond;
    }

    public HashMap<String, Long> getRespondUserIdList() {
        return respondUserIdList;
    }

    public void setRespondUserIdList(HashMap<String, Long> respondUserIdList) {
        this.respondUserIdList = respondUserIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isReadReceiptMessage ? 1 : 0);
        dest.writeInt(hasRespond ? 1 : 0);
        ParcelUtils.writeToParcel(dest, respondUserIdList);
    }
}
