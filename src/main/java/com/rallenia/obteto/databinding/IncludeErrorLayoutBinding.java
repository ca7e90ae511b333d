/*
 * Binds the include_error_layout layout, exposing its LinearLayout root twice, as rootView and as
 * container, along with one LinearLayout child found by id. The inflate overloads pass the
 * inflated tree to bind, which needs only that single child to succeed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeErrorLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;


    /**
     * Holds the same object as rootView; bind takes it from the root itself rather than by an id
     * lookup.
     */
    public final LinearLayout container;

    public final LinearLayout retryLayout;

    public IncludeErrorLayoutBinding(
            LinearLayout rootView,
            LinearLayout container,
            LinearLayout retryLayout) {
        this.rootView = rootView;
        this.container = container;
        this.retryLayout = retryLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeErrorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static IncludeErrorLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeErrorLayoutBinding bind(View rootView) {
        // On a missing view, leave the block and report its id.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root of another type throws
            // ClassCastException here, before any missing view can be reported.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.error_request_retry;
            LinearLayout retryLayout = (LinearLayout) rootView.findViewById(id);
            if (retryLayout == null) {
                break missingId;
            }

            return new IncludeErrorLayoutBinding((LinearLayout) rootView, container, retryLayout);
        }
        // Only error_request_retry can be named here, since it is the one id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
