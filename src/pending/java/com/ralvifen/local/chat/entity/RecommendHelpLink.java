/*
 * Holds one styled link span (a start and end index, a colour string, a target link, and its title
 * and text) as a bean with getters and setters that can also travel as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in lockstep: both handle the six fields in the same order
 * and with the same int-versus-String helpers, and CREATOR relies on that order when it rebuilds
 * instances.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.common.ParcelUtils;

@Keep
public class RecommendHelpLink implements Parcelable {
    /**
     * The span bounds are plain ints that default to 0. Nothing here checks that startIndex is at
     * most endIndex, or that either index falls inside any text.
     */
    public int startIndex;
    public int endIndex;
    public String color;
    public String link;
    public String linkTitle;
    public String linkText;

    public RecommendHelpLink() {
    }


    public String getColor() {
        return this.color;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkText() {
        return this.linkText;
    }

    public String getLinkTitle() {
        return this.linkTitle;
    }

    public int getStartIndex() {
        return this.startIndex;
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

    public int describeContents() {
        return 0;
    }

    /**
     * The two ints are written first and the four strings after them. A new field must be added at
     * the same position here and in the Parcel constructor, or every later read shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.startIndex);
        ParcelUtils.writeToParcel(dest, this.endIndex);
        ParcelUtils.writeToParcel(dest, this.color);
        ParcelUtils.writeToParcel(dest, this.link);
        ParcelUtils.writeToParcel(dest, this.linkTitle);
        ParcelUtils.writeToParcel(dest, this.linkText);
    }

    public RecommendHelpLink(Parcel in) {
        this.startIndex = ParcelUtils.readIntFromParcel(in);
        this.endIndex = ParcelUtils.readIntFromParcel(in);
        this.color = ParcelUtils.readFromParcel(in);
        this.link = ParcelUtils.readFromParcel(in);
        this.linkTitle = ParcelUtils.readFromParcel(in);
        this.linkText = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<RecommendHelpLink> CREATOR = new Creator<RecommendHelpLink>() {
        @Override
        public RecommendHelpLink createFromParcel(Parcel source) {
            return new RecommendHelpLink(source);
        }

        @Override
        public RecommendHelpLink[] newArray(int size) {
            return new RecommendHelpLink[size];
        }
    };
}
