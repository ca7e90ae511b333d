/*
 * Message content carrying a list of Effect objects, kept in JSON under the key effect_stack. It
 * converts to and from UTF-8 JSON bytes through encode and the byte[] constructor. It converts to
 * and from a Parcel, as one list, through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.model.Effect;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@MessageTag(value = "ZL:UserStatusUpdate", flag = 1)
public class UserStatusUpdateMessage extends MessageContentWrapper {
    public UserStatusUpdateMessage(Parcel in) {
        effectStack = ParcelUtils.readListFromParcel(in, Effect.class);
    }

    public UserStatusUpdateMessage() {
    }

    public UserStatusUpdateMessage(byte[] data) {
        super(data);

        // Runs after the superclass has taken the same bytes and after the field initializer, so a
        // null parse leaves the initial empty list in place.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        UserStatusUpdateMessage userStatusMessage = GsonUtils.getINSTANCE().fromJson(jsonStr, UserStatusUpdateMessage.class);
        if (userStatusMessage != null) {
            this.effectStack = userStatusMessage.effectStack;
        }
    }

    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<UserStatusUpdateMessage> CREATOR = new Parcelable.Creator<UserStatusUpdateMessage>() {
        @Override
        public UserStatusUpdateMessage createFromParcel(Parcel in) {
            return new UserStatusUpdateMessage(in);
        }

        @Override
        public UserStatusUpdateMessage[] newArray(int size) {
            return new UserStatusUpdateMessage[size];
        }
    };

    /**
     * Starts as an empty list, so a freshly built message encodes an empty array instead of a null
     * field.
     */
    @SerializedName("effect_stack")
    private ArrayList<Effect> effectStack = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change what later gets
     * encoded or parcelled.
     */
    public ArrayList<Effect> getEffectStack() {
        return effectStack;
    }

    public void setEffectStack(ArrayList<Effect> effectStack) {
        this.effectStack = effectStack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeListToParcel(dest, effectStack);
    }
}
