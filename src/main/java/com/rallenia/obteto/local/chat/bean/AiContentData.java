/*
 * Holds three strings (content, its type and a parameter) that Gson fills from JSON and that can
 * pass between Android components as a Parcelable. The JSON key content_type is mapped onto
 * contentType. The other two fields use their own names as keys. The Parcel constructor must read
 * the fields in the same order that writeToParcel writes them: content, contentType, param.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson needs
 * because it matches JSON keys to field names by reflection.
 */
@Keep
public class AiContentData implements Parcelable{

    private String content;

    @SerializedName("content_type")
    private String contentType;

    private String param;

    public AiContentData() {

    }

    /**
     * Reads in the order content, contentType, param. Because every field is a String, reordering
     * either side would not fail; it would silently swap values.
     */
    public AiContentData(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        contentType = ParcelUtils.readFromParcel(in);
        param = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getParam() {
        return param;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and the order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,content);
        ParcelUtils.writeToParcel(dest,contentType);
        ParcelUtils.writeToParcel(dest,param);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel,
     * through the Parcel constructor.
     */
    public static final Creator<AiContentData> CREATOR = new Creator<AiContentData>() {
        @Override
        public AiContentData createFromParcel(Parcel in) {
            return new AiContentData(in);
        }

        @Override
        public AiContentData[] newArray(int size) {
            return new AiContentData[size];
        }
    };
}
