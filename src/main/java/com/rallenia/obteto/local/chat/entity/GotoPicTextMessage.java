package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.md.im.transport.protocol.MdImBody;
import com.md.imlib.MessageTag;

/**
 * Registered under "ZL:GotoPicText"; this type writes nothing to a parcel and encodes to zero
 * bytes.
 */
@MessageTag(
    value = "ZL:GotoPicText",
    flag = 3
)
@SuppressLint("ParcelCreator")
public class GotoPicTextMessage extends CommonProtocoMessage<MdImBody.MsgGotoPicText> {

    private String picUrl;

    private String routePath;

    private String routeParams = "{}";

    public GotoPicTextMessage(MdImBody.MsgGotoPicText messageData) {
        super(messageData);
        // The protocol carries the picture as origUrl and the route as gotoUrl; it has no route
        // params, so they stay an empty JSON object.
        this.picUrl = messageData.getOrigUrl();
        this.routePath = messageData.getGotoUrl();
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRoutePath() {
        return routePath;
    }

    public String getRouteParams() {
        return routeParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public byte[] encode() {
        // An empty payload, so this message carries no body when sent.
        return new byte[]{};
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
