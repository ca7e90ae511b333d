/*
 * Wraps layout_im_voice_short, a FrameLayout root with one required child, the RelativeLayout
 * layout_flag. inflate builds the tree without attaching it, optionally adds it to the given
 * parent, and hands it to bind, which resolves the child and throws if it is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutImVoiceShortBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RelativeLayout layoutFlag;

    public LayoutImVoiceShortBinding(FrameLayout frameLayout, RelativeLayout relativeLayout) {
        this.rootView = frameLayout;
        this.layoutFlag = relativeLayout;
    }

    /**
     * With only one lookup, the exception message can only name layout_flag. The root is cast to
     * FrameLayout only after that lookup succeeds.
     */
    public static LayoutImVoiceShortBinding bind(View view) {
        int id = R$id.layout_flag;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
        if (relativeLayout != null) {
            return new LayoutImVoiceShortBinding((FrameLayout) view, relativeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutImVoiceShortBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutImVoiceShortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When a parent is given, it only shapes the layout params here; the addView call below
        // does the attaching.
        View inflate = layoutInflater.inflate(R$layout.layout_im_voice_short, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
