/*
 * Gives typed access to the views of layout_chat_link_dialog. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up the two required children by id and throws
 * an exception rather than leaving a field null.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutChatLinkDialogBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public final LinearLayout root;
    public final TextView tvCancel;
    public final LinearLayout tvOpen;

    public LayoutChatLinkDialogBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.tvCancel = textView;
        this.tvOpen = linearLayout2;
    }

    /**
     * Checks tv_cancel, then tv_open. The root is cast to LinearLayout, so a root of another type
     * throws ClassCastException.
     */
    public static LayoutChatLinkDialogBinding bind(View view) {
        int id = R$id.tv_cancel;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R$id.tv_open;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                return new LayoutChatLinkDialogBinding((LinearLayout) view, textView, linearLayout);
            }
        }
        // id still holds the id of the lookup that failed, so a missing tv_open is the one named
        // here even though tv_cancel was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutChatLinkDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutChatLinkDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. addView then attaches it, and
        // it throws if attachToParent is true while viewGroup is null.
        View inflate = layoutInflater.inflate(R$layout.layout_chat_link_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
