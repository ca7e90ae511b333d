/*
 * Carries a module status that holds a single FloatingDTO. Gson reads it from JSON through the
 * floating key, and it moves between components as a Parcelable. The outer parcel contains only
 * the nested object, so reading and writing delegate to FloatingDTO's own CREATOR and
 * writeToParcel.
 */
package com.rallenia.obteto.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModuleStatusBean implements Parcelable {
    @SerializedName("floating")
    private FloatingDTO floating;

    public ModuleStatusBean(Parcel in) {
        // The FloatingDTO class loader lets Parcel resolve FloatingDTO.CREATOR. If floating was
        // null when written, it reads back as null.
        floating = in.readParcelable(FloatingDTO.class.getClassLoader());
    }

    public static final Creator<ModuleStatusBean> CREATOR = new Creator<ModuleStatusBean>() {
        @Override
        public ModuleStatusBean createFromParcel(Parcel in) {
            return new ModuleStatusBean(in);
        }

        @Override
        public ModuleStatusBean[] newArray(int size) {
            return new ModuleStatusBean[size];
        }
    };

    public void setFloating(FloatingDTO floating) {
        this.floating = floating;
    }

    public ModuleStatusBean() {
    }

    public FloatingDTO getFloating() {
        return floating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(floating, flags);
    }

    /**
     * Writes status and then jyEndTime as an int and a long, and the Parcel constructor reads them
     * in that same order.
     */
    public static class FloatingDTO implements Parcelable {
        @SerializedName("status")
        private int status;
        /**
         * Filled from the JSON key jy_end_time. A long keeps numbers beyond the int range whole.
         */
        @SerializedName("jy_end_time")
        private long jyEndTime;


        public FloatingDTO(Parcel in) {
            status = in.readInt();
            jyEndTime = in.readLong();
        }

        public void setJyEndTime(long jyEndTime) {
            this.jyEndTime = jyEndTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getJyEndTime() {
            return jyEndTime;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeLong(jyEndTime);
        }


        /**
         * The outer readParcelable resolves this static field to rebuild the nested type.
         */
        public static final Creator<FloatingDTO> CREATOR = new Creator<FloatingDTO>() {
            @Override
            public FloatingDTO createFromParcel(Parcel in) {
                return new FloatingDTO(in);
            }

            @Override
            public FloatingDTO[] newArray(int size) {
                return new FloatingDTO[size];
            }
        };
    }
}
