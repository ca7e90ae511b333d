/*
 * Presents a bubble protocol body, tagged ZL:Bubble, as a title plus a list of Item rows for
 * display. Its encode returns an empty array rather than the JSON produced by the base class, and
 * writeToParcel writes nothing.
 */
package com.rallenia.obteto.local.chat.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.md.im.transport.protocol.MdImBody;
import com.md.imlib.MessageTag;

import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "ZL:Bubble", flag = 3)
@SuppressLint({"ParcelCreator"})
public class BubbleMessage extends CommonProtocoMessage<MdImBody.MsgBubble> {

    private String title = "";

    // Final, and getItems returns this same list rather than a copy, so changes a caller makes are
    // seen by every later reader.
    private final List<Item> items = new ArrayList<>();

    public BubbleMessage(MdImBody.MsgBubble message) {
        super(message);
        // The protocol carries only the content, which becomes the bubble's one text item; the
        // title and the items' keys, pictures and routes stay empty.
        Item item = new Item();
        // Item has no setters, but the outer class may assign its private fields directly; a
        // protobuf string getter gives an empty string rather than null when the field is unset.
        item.content = message.getContent();
        items.add(item);
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * One line of the bubble: a description, an optional picture and a button with its route.
     */
    public static class Item {
        /**
         * Every field starts as an empty string, so the getters never return null for whatever the
         * constructor leaves unset.
         */
        private String content = "";
        private String contentKey = "";
        private String buttonText = "";
        private String buttonTextKey = "";
        private String picUrl = "";
        private String thumbUrl = "";
        private String routePath = "";
        private String routeParams = "";

        public String getContent() {
            return content;
        }

        public String getContentKey() {
            return contentKey;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getButtonTextKey() {
            return buttonTextKey;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getRoutePath() {
            return routePath;
        }

        public String getRouteParams() {
            return routeParams;
        }
    }
}
