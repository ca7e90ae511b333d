/*
 * Wraps one FloatingDTO, holding a status int and a jyEndTime long, that Gson fills from the
 * floating key and that moves between Android components as a Parcelable. The outer parcel nests
 * the inner one, so each level writes and reads its own fields in matching order.
 */
package com.ralvifen.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModuleStatusBean implements Parcelable {
    @SerializedName("floating")
    public FloatingDTO floating;

    public FloatingDTO getFloating() {
        return floating;
    }

    public void setFloating(FloatingDTO floating) {
        this.floating = floating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records FloatingDTO's class name before its fields, and writes a null marker
     * when floating is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.floating, flags);
    }

    public ModuleStatusBean() {
    }

    /**
     * The FloatingDTO class loader lets the Parcel resolve the recorded class name. A null marker
     * gives a null floating.
     */
    public ModuleStatusBean(Parcel in) {
        this.floating = in.readParcelable(FloatingDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleStatusBean> CREATOR = new Parcelable.Creator<ModuleStatusBean>() {
        @Override
        public ModuleStatusBean createFromParcel(Parcel source) {
            return new ModuleStatusBean(source);
        }

        @Override
        public ModuleStatusBean[] newArray(int size) {
            return new ModuleStatusBean[size];
        }
    };

    /**
     * Its primitive fields default to 0 when the JSON key is missing, so an absent status looks
     * the same as a status of 0.
     */
    public static class FloatingDTO implements Parcelable {
        @SerializedName("jy_end_time")
        public long jyEndTime;
        @SerializedName("status")
        public int status;

        @Override
        public int describeContents() {
            return 0;
        }

        public long getJyEndTime() {
            return jyEndTime;
        }

        public void setJyEndTime(long jyEndTime) {
            this.jyEndTime = jyEndTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Writes status before jyEndTime. The Parcel constructor reads in that same order, and
         * swapping either side would misread the long's bytes as an int.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeLong(this.jyEndTime);
        }

        public FloatingDTO(Parcel in) {
            this.status = in.readInt();
            this.jyEndTime = in.readLong();
        }

        public static final Parcelable.Creator<FloatingDTO> CREATOR = new Parcelable.Creator<FloatingDTO>() {
            @Override
            public FloatingDTO createFromParcel(Parcel source) {
                return new FloatingDTO(source);
            }

            @Override
            public FloatingDTO[] newArray(int size) {
                return new FloatingDTO[size];
            }
        };
    }
}
