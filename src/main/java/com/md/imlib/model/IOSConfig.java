package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;

/**
 * iOS push settings of a message: the id that collapses notifications into one
 * (apns_collapse_id) and the notification category.
 */
public class IOSConfig implements Parcelable {
    private String apns_collapse_id;
    private String category;

    public IOSConfig() {
    }

    public String getApns_collapse_id() {
        return apns_collapse_id;
    }

    public void setApns_collapse_id(String apns_collapse_id) {
        this.apns_collapse_id = apns_collapse_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    protected IOSConfig(Parcel in) {
        apns_collapse_id = ParcelUtils.readFromParcel(in);
        category = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<IOSConfig> CREATOR = new Parcelable.Creator<IOSConfig>() {
        @Override
        public IOSConfig createFromParcel(Parcel in) {
            return new IOSConfig(in);
        }

        @Override
        public IOSConfig[] newArray(int size) {
            return new IOSConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, apns_collapse_id);
        ParcelUtils.writeToParcel(dest, category);
    }
}
