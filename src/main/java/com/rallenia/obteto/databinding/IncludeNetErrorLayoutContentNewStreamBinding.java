/*
 * Binds the include_net_error_layout_content_new_stream layout, exposing its LinearLayout root
 * twice, as rootView and as contentContainer. inflate creates the tree detached, adds it to a
 * parent on request and hands it to bind, which needs no child ids.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeNetErrorLayoutContentNewStreamBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final LinearLayout contentContainer;

    public IncludeNetErrorLayoutContentNewStreamBinding(
            LinearLayout rootView,
            LinearLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeNetErrorLayoutContentNewStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static IncludeNetErrorLayoutContentNewStreamBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_net_error_layout_content_new_stream, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeNetErrorLayoutContentNewStreamBinding bind(View rootView) {
        // With no lookup that could fail on null, this check alone stops a null root, which the
        // casts below would let through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root; a root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout contentContainer = (LinearLayout) rootView;

        return new IncludeNetErrorLayoutContentNewStreamBinding((LinearLayout) rootView,
                contentContainer);
    }
}
