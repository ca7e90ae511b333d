/*
 * Plain Parcelable holder for two strings, executeeName and executeeId. It is not a tagged message
 * content and has no JSON encode of its own. writeToParcel writes the name first and then the id,
 * and both the Parcel constructor and readFromParcel read them back in that order.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoveMember implements Parcelable {
    private String executeeName;
    private String executeeId;

    public RemoveMember() {
    }

    public RemoveMember(Parcel in) {
        executeeName = in.readString();
        executeeId = in.readString();
    }

    public static final Creator<RemoveMember> CREATOR = new Creator<RemoveMember>() {
        @Override
        public RemoveMember createFromParcel(Parcel in) {
            return new RemoveMember(in);
        }

        @Override
        public RemoveMember[] newArray(int size) {
            return new RemoveMember[size];
        }
    };

    public String getExecuteeName() {
        return executeeName;
    }

    public void setExecuteeName(String executeeName) {
        this.executeeName = executeeName;
    }

    public String getExecuteeId() {
        return executeeId;
    }

    public void setExecuteeId(String executeeId) {
        this.executeeId = executeeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(executeeName);
        parcel.writeString(executeeId);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one, reading in the
     * same name-then-id order that writeToParcel uses. The Parcel must be positioned at the start
     * of those two strings.
     */
    public void readFromParcel(Parcel parcel) {
        executeeName = parcel.readString();
        executeeId = parcel.readString();
    }
}
