/*
 * Binds the rc_item_vip_present_message layout, whose LinearLayout root holds two TextViews. The
 * inflate overloads build the layout and hand it to bind. bind checks for btn_check and then
 * tv_content before building the binding.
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

public final class RcItemVipPresentMessageBinding implements ViewBinding {
    public final TextView checkButton;
    public final TextView content;
    public final LinearLayout root;

    public RcItemVipPresentMessageBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.checkButton = textView;
        this.content = textView2;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static RcItemVipPresentMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates detached; a true z adds the view to viewGroup, which must then be non-null.
     */
    public static RcItemVipPresentMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R$layout.rc_item_vip_present_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up btn_check first. If it is missing, i still holds that id when the exception is
     * thrown; otherwise i moves on to tv_content.
     */
    public static RcItemVipPresentMessageBinding bind(View view) {
        int i = R$id.btn_check;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R$id.tv_content;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new RcItemVipPresentMessageBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
