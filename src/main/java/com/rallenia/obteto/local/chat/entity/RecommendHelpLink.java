/*
 * Describes one link inside a piece of text: a start and end index, a color, and the link's
 * target, title and text. Each field has a getter and a setter. The class can pass between Android
 * components as a Parcelable, written and read field by field through ParcelUtils. @Keep stops the
 * class from being removed or renamed when the code is shrunk.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.md.common.ParcelUtils;

@Keep
public class RecommendHelpLink implements Parcelable {
    private int startIndex;
    private int endIndex;
    private String color;
    private String link;
    private String linkTitle;
    private String linkText;

    public RecommendHelpLink() {
    }

    /**
     * Reads the two ints first and then the four strings, mirroring writeToParcel. The order must
     * stay identical in both methods, or values land in the wrong fields.
     */
    public RecommendHelpLink(Parcel in) {
        startIndex = ParcelUtils.readIntFromParcel(in);
        endIndex = ParcelUtils.readIntFromParcel(in);
        color = ParcelUtils.readFromParcel(in);
        link = ParcelUtils.readFromParcel(in);
        linkTitle = ParcelUtils.readFromParcel(in);
        linkText = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, startIndex);
        ParcelUtils.writeToParcel(dest, endIndex);
        ParcelUtils.writeToParcel(dest, color);
        ParcelUtils.writeToParcel(dest, link);
        ParcelUtils.writeToParcel(dest, linkTitle);
        ParcelUtils.writeToParcel(dest, linkText);
    }

    /**
     * CREATOR lets the framework rebuild a link through the Parcel constructor and allocate arrays
     * of links when a list of them is unparceled.
     */
    public static final Parcelable.Creator<RecommendHelpLink> CREATOR = new Parcelable.Creator<RecommendHelpLink>() {
        @Override
        public RecommendHelpLink createFromParcel(Parcel source) {
            return new RecommendHelpLink(source);
        }

        @Override
        public RecommendHelpLink[] newArray(int size) {
            return new RecommendHelpLink[size];
        }
    };

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }
}
