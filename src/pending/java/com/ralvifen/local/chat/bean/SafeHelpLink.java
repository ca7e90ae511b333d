/*
 * Holds a text range, given by startIndex and endIndex, together with color, link, linkTitle and
 * linkText strings, exposed through plain getters and setters. It carries those six values across
 * a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, or
 * values land in the wrong fields.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.common.ParcelUtils;

/**
 * Keep stops code shrinking from removing or renaming the class, so its public field names stay as
 * written for anything that reads them by name.
 */
@Keep
public class SafeHelpLink implements Parcelable {

    public int startIndex;
    public int endIndex;
    public String color;
    public String link;
    public String linkTitle;
    public String linkText;

    public SafeHelpLink() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is start, end, color, link, title, text, and the Parcel constructor reads in this
        // same order.
        ParcelUtils.writeToParcel(dest, startIndex);
        ParcelUtils.writeToParcel(dest, endIndex);
        ParcelUtils.writeToParcel(dest, color);
        ParcelUtils.writeToParcel(dest, link);
        ParcelUtils.writeToParcel(dest, linkTitle);
        ParcelUtils.writeToParcel(dest, linkText);
    }

    public static final Creator<SafeHelpLink> CREATOR = new Creator<SafeHelpLink>() {
        @Override
        public SafeHelpLink createFromParcel(Parcel source) {
            return new SafeHelpLink(source);
        }

        @Override
        public SafeHelpLink[] newArray(int size) {
            return new SafeHelpLink[size];
        }
    };

    /**
     * Reads the two ints first and then the four strings, matching writeToParcel; adding a field
     * means adding it at the same position in both.
     */
    public SafeHelpLink(Parcel in) {
        this.startIndex = ParcelUtils.readIntFromParcel(in);
        this.endIndex = ParcelUtils.readIntFromParcel(in);
        this.color = ParcelUtils.readFromParcel(in);
        this.link = ParcelUtils.readFromParcel(in);
        this.linkTitle = ParcelUtils.readFromParcel(in);
        this.linkText = ParcelUtils.readFromParcel(in);
    }
}
