/*
 * Holds two strings, gif and webp, with an integer width and height, and passes them through an
 * Android Parcel. The Parcel constructor reads gif, webp, w, h in the same order writeToParcel
 * writes them.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;

public class FlickerImage implements Parcelable {

    private String gif;
    private String webp;
    private int w;
    private int h;

    public FlickerImage() {
    }

    /**
     * This order must stay in step with writeToParcel, because a Parcel carries no field names and
     * values are matched by position.
     */
    public FlickerImage(Parcel in) {
        this.gif = ParcelUtils.readFromParcel(in);
        this.webp = ParcelUtils.readFromParcel(in);
        this.w = ParcelUtils.readIntFromParcel(in);
        this.h = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Lets a Parcel reader rebuild instances, as FlickerMessage does for origin and thumb.
     */
    public static final Parcelable.Creator<FlickerImage> CREATOR = new Parcelable.Creator<FlickerImage>() {
        @Override
        public FlickerImage createFromParcel(Parcel source) {
            return new FlickerImage(source);
        }

        @Override
        public FlickerImage[] newArray(int size) {
            return new FlickerImage[size];
        }
    };

    public String getGif() {
        return gif;
    }

    public int getHeight() {
        return h;
    }

    public int getWidth() {
        return w;
    }

    public String getWebp() {
        return webp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, gif);
        ParcelUtils.writeToParcel(dest, webp);
        ParcelUtils.writeToParcel(dest, w);
        ParcelUtils.writeToParcel(dest, h);
    }
}
