/*
 * Inflates or wraps a layout whose root is itself a single TextView, and exposes that view through
 * getRoot. Both inflate overloads funnel into bind, which only checks for null and casts, because
 * there are no child views to look up.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class LayoutImCloseToastBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutImCloseToastBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutImCloseToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImCloseToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false stops it
        // from attaching; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_im_close_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImCloseToastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        if (rootView == null) {
            // Reached only when a null view is passed despite the annotation; the message names
            // the parameter.
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        return new LayoutImCloseToastBinding((TextView) rootView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
