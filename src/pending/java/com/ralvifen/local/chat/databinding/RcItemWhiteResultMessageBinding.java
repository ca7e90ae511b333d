/*
 * Binds rc_item_white_result_message, a layout whose root is a single TextView. bind does no id
 * lookups: it stores the root view as both root and text.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class RcItemWhiteResultMessageBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    public RcItemWhiteResultMessageBinding(TextView textView, TextView textView2) {
        this.root = textView;
        this.text = textView2;
    }

    @Override // unnamed.ViewBinding
    public TextView getRoot() {
        return this.root;
    }

    public static RcItemWhiteResultMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RcItemWhiteResultMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and attaches only when z is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R$layout.rc_item_white_result_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A non-null view is cast straight to TextView, so a differently typed root fails with
     * ClassCastException. A null view throws NullPointerException with the message rootView.
     */
    public static RcItemWhiteResultMessageBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new RcItemWhiteResultMessageBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
