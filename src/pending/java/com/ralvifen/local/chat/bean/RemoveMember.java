/*
 * Names one member removed from a group by display name and id, passed between components as an
 * Android Parcelable and, inside RemoveMemberMessage, filled by Gson from JSON. writeToParcel
 * writes the name then the id, and the Parcel constructor reads them in that same order.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoveMember implements Parcelable {
    public String executeeName;
    public String executeeId;

    /**
     * Lets Gson build members when parsing RemoveMemberMessage JSON.
     */
    public RemoveMember() {
    }

    public String getExecuteeId() {
        return executeeId;
    }

    public String getExecuteeName() {
        return executeeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.executeeName);
        dest.writeString(this.executeeId);
    }

    public RemoveMember(Parcel in) {
        this.executeeName = in.readString();
        this.executeeId = in.readString();
    }

    public static final Parcelable.Creator<RemoveMember> CREATOR = new Parcelable.Creator<RemoveMember>() {
        @Override
        public RemoveMember createFromParcel(Parcel source) {
            return new RemoveMember(source);
        }

        @Override
        public RemoveMember[] newArray(int size) {
            return new RemoveMember[size];
        }
    };
}
