/*
 * Wraps layout_im_close_toast, whose root is itself a TextView with no child views to look up, so
 * binding reduces to a null check and a cast.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutImCloseToastBinding implements ViewBinding {
    public final TextView rootView;

    public LayoutImCloseToastBinding(TextView textView) {
        this.rootView = textView;
    }

    /**
     * Unlike bindings with children, this one can fail in only two ways. A null view throws
     * NullPointerException with the message rootView, and a root that is not a TextView throws
     * ClassCastException.
     */
    public static LayoutImCloseToastBinding bind(View view) {
        if (view != null) {
            return new LayoutImCloseToastBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutImCloseToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutImCloseToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.layout_im_close_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
