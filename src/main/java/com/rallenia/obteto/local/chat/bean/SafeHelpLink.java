/*
 * Parcelable value holder for two int positions and five strings (color, link, title, text and
 * target id), with plain getters and setters. Its Parcel constructor and writeToParcel both go
 * through ParcelUtils in the same field order. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.md.common.ParcelUtils;

@Keep
public class SafeHelpLink implements Parcelable {

    public SafeHelpLink() {
    }

    /**
     * Reads in the same order writeToParcel writes: startIndex and endIndex, then color, link,
     * linkTitle, linkText and targetId. The two ints use the int reader and the five strings the
     * generic one, so changing a field's type or position breaks every later read.
     */
    public SafeHelpLink(Parcel in) {
        startIndex = ParcelUtils.readIntFromParcel(in);
        endIndex = ParcelUtils.readIntFromParcel(in);
        color = ParcelUtils.readFromParcel(in);
        link = ParcelUtils.readFromParcel(in);
        linkTitle = ParcelUtils.readFromParcel(in);
        linkText = ParcelUtils.readFromParcel(in);
        targetId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; a new field has to be added at the same
        // point in both.
        ParcelUtils.writeToParcel(dest, startIndex);
        ParcelUtils.writeToParcel(dest, endIndex);
        ParcelUtils.writeToParcel(dest, color);
        ParcelUtils.writeToParcel(dest, link);
        ParcelUtils.writeToParcel(dest, linkTitle);
        ParcelUtils.writeToParcel(dest, linkText);
        ParcelUtils.writeToParcel(dest, targetId);
    }

    public static final Parcelable.Creator<SafeHelpLink> CREATOR = new Parcelable.Creator<SafeHelpLink>() {

        @Override
        public SafeHelpLink createFromParcel(Parcel source) {
            return new SafeHelpLink(source);
        }

        @Override
        public SafeHelpLink[] newArray(int size) {
            return new SafeHelpLink[size];
        }
    };

    private int startIndex;
    private int endIndex;
    private String color;
    private String link;
    private String linkTitle;
    private String linkText;
    private String targetId;
}
