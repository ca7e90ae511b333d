/*
 * Holds two strings, gif and webp, and two ints, w and h, as a Parcelable with no JSON code of its
 * own. FlickerMessage embeds it for origin and thumb, so its JSON form comes from Gson reading
 * these public fields.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class FlickerImage implements Parcelable {

    public String gif;
    public String webp;
    public int w;
    public int h;

    public FlickerImage() {
    }

    public String getGif() {
        return gif;
    }

    public int getH() {
        return h;
    }

    public int getW() {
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
        // The two strings come first and the two ints last. FlickerImage(Parcel) uses the string
        // reader twice and then the int reader twice, so both sides must keep this order.
        ParcelUtils.writeToParcel(dest, w);
        ParcelUtils.writeToParcel(dest, h);
    }

    public FlickerImage(Parcel in) {
        gif = ParcelUtils.readFromParcel(in);
        webp = ParcelUtils.readFromParcel(in);
        w = ParcelUtils.readIntFromParcel(in);
        h = ParcelUtils.readIntFromParcel(in);
    }

    public static final Creator<FlickerImage> CREATOR = new Creator<FlickerImage>() {
        @Override
        public FlickerImage createFromParcel(Parcel source) {
            return new FlickerImage(source);
        }

        @Override
        public FlickerImage[] newArray(int size) {
            return new FlickerImage[size];
        }
    };
}
