/*
 * Defines a chat message content that carries a sender and a receiver with their uids, plus a
 * description given either as literal text or as a string-resource key. It travels in two forms:
 * encode and the byte[] constructor round-trip it as UTF-8 JSON through the shared Gson instance,
 * while writeToParcel and the Parcel constructor move it across process boundaries. getDescribe
 * resolves the key when it is read, so the stored describe text serves only as the fallback.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 1, value = "ZL:consent")
public class ConsentMessage extends MessageContentWrapper
{
	public String sender;
	public String receiver;
	public String describe;
	/**
	 * When non-empty, this key takes precedence over describe in getDescribe.
	 */
	public String describeKey;
	public String senderuid;
	public String receiveruid;

	public ConsentMessage() {
	}

	@Override
	public byte[] encode() {
		// Gson serializes fields, not getters, so the raw describe and describeKey both go out
		// unresolved.
		return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
	}

	public String getDescribe() {
		// TextUtils.isEmpty treats null and "" alike, so only a key of at least one character
		// triggers the resource lookup; for example, key null with describe "hi" returns "hi".
		if (TextUtils.isEmpty(getDescribeKey())) return describe;
		else{
			return StringResKt.getString(MainApp.Companion.getStartTime(), getDescribeKey());
		}
	}

	public String getDescribeKey() { return describeKey; }

	public String getReceiver() {
		return receiver;
	}

	public String getReceiveruid() {
		return receiveruid;
	}

	public String getSender() {
		return sender;
	}

	public String getSenderuid() {
		return senderuid;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setDescribeKey(String describeKey) { this.describeKey = describeKey; }

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setReceiveruid(String receiveruid) {
		this.receiveruid = receiveruid;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setSenderuid(String senderuid) {
		this.senderuid = senderuid;
	}

	public ConsentMessage(byte[] data) {
		// Any exception thrown while decoding is not caught here, unlike the catch used by some
		// other messages in this package; a null result leaves every field null.
		ConsentMessage info = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), ConsentMessage.class);
		if (info != null) {
			sender = info.sender;
			receiver = info.receiver;
			describe = info.describe;
			senderuid = info.senderuid;
			receiveruid = info.receiveruid;
			describeKey = info.describeKey;

		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The six fields are written in a fixed order that ConsentMessage(Parcel) reads back one
		// by one, so adding or reordering a field here needs the same change there.
		ParcelUtils.writeToParcel(dest, sender);
		ParcelUtils.writeToParcel(dest, receiver);
		ParcelUtils.writeToParcel(dest, describe);
		ParcelUtils.writeToParcel(dest, senderuid);
		ParcelUtils.writeToParcel(dest, receiveruid);
		ParcelUtils.writeToParcel(dest, describeKey);

	}

	public ConsentMessage(Parcel in) {

		sender = ParcelUtils.readFromParcel(in);
		receiver = ParcelUtils.readFromParcel(in);
		describe = ParcelUtils.readFromParcel(in);
		senderuid = ParcelUtils.readFromParcel(in);
		receiveruid = ParcelUtils.readFromParcel(in);
		describeKey = ParcelUtils.readFromParcel(in);

	}

	/**
	 * Android's Parcelable contract looks up this static CREATOR to rebuild instances, and
	 * createFromParcel hands the parcel to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ConsentMessage> CREATOR = new Parcelable.Creator<ConsentMessage>() {
		@Override
		public ConsentMessage createFromParcel(Parcel source) {
			return new ConsentMessage(source);
		}

		@Override
		public ConsentMessage[] newArray(int size) {
			return new ConsentMessage[size];
		}
	};

}
