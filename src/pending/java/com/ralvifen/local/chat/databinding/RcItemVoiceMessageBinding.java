/*
 * Binds the rc_item_voice_message layout to typed fields. The inflate overloads build the layout
 * and pass it to bind. bind looks up six views by id, in order, and throws on the first one
 * missing. The root LinearLayout is used both as root and as container.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class RcItemVoiceMessageBinding implements ViewBinding {
    /**
     * Always the same object as root, since bind passes the cast root view for both.
     */
    public final LinearLayout container;
    public final TextView duration;
    /**
     * Filled from iv_play_receive; playSend below comes from iv_play_send, and both are required
     * even though a given item may show only one.
     */
    public final ImageView playReceive;
    public final ImageView playSend;
    public final LinearLayout root;
    public final ImageView voice;
    public final LinearLayout voiceBackground;
    public final ImageView voiceSend;

    /**
     * Argument order follows bind's lookup order, with the root repeated as the fifth argument;
     * the field declaration order is different.
     */
    public RcItemVoiceMessageBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, LinearLayout linearLayout2, ImageView imageView3, LinearLayout linearLayout3, ImageView imageView4) {
        this.root = linearLayout;
        this.playReceive = imageView;
        this.playSend = imageView2;
        this.duration = textView;
        this.container = linearLayout2;
        this.voice = imageView3;
        this.voiceBackground = linearLayout3;
        this.voiceSend = imageView4;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static RcItemVoiceMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so bind gets the layout root; z true needs a non-null
     * viewGroup.
     */
    public static RcItemVoiceMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R$layout.rc_item_voice_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup updates i before calling findViewById, so a null result leaves the missing id in
     * i for the exception message.
     */
    public static RcItemVoiceMessageBinding bind(View view) {
        int i = R$id.iv_play_receive;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R$id.iv_play_send;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R$id.rc_duration;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    // The root is cast without an id lookup; a root that is not a LinearLayout
                    // fails with ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R$id.rc_voice;
                    ImageView imageView3 = (ImageView) view.findViewById(i);
                    if (imageView3 != null) {
                        i = R$id.rc_voice_bg;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                        if (linearLayout2 != null) {
                            i = R$id.rc_voice_send;
                            ImageView imageView4 = (ImageView) view.findViewById(i);
                            if (imageView4 != null) {
                                return new RcItemVoiceMessageBinding(linearLayout, imageView, imageView2, textView, linearLayout, imageView3, linearLayout2, imageView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
