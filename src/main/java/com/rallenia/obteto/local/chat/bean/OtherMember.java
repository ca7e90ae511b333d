/*
 * Holds a chat member's name, id and profile string so Android can pass it through a Parcel.
 * CREATOR rebuilds instances through the Parcel constructor, which reads the fields in the order
 * writeToParcel writes them.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable member entry; all three strings may be null, as Parcel.writeString accepts null.
 */
public class OtherMember implements Parcelable {
    public String name;
    public String id;
    public String profile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order name, id, profile must match the Parcel constructor's reads.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.profile);
    }

    public OtherMember() {
    }

    public OtherMember(Parcel in) {
        // Swapping any of these reads would put each string into the wrong field.
        this.name = in.readString();
        this.id = in.readString();
        this.profile = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances.
     */
    public static final Parcelable.Creator<OtherMember> CREATOR = new Parcelable.Creator<OtherMember>() {
        @Override
        public OtherMember createFromParcel(Parcel source) {
            return new OtherMember(source);
        }

        @Override
        public OtherMember[] newArray(int size) {
            // Every slot starts null.
            return new OtherMember[size];
        }
    };
}
