/*
 * Binds the editor_include_net_error_layout layout: the root LinearLayout serves as both rootView
 * and contentLayout, and bind looks up the LoadingButton by id, throwing with that id's resource
 * name when it is missing.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.LoadingButton;

public final class EditorIncludeNetErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingButton requestRetry;

    public EditorIncludeNetErrorLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull LoadingButton requestRetry) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.requestRetry = requestRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorIncludeNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorIncludeNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.editor_include_net_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorIncludeNetErrorLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // contentLayout is the root itself, taken before any id is set; a non-LinearLayout
            // root throws ClassCastException here, before the lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // request_retry is the only lookup, so it is the only id the error can name.
            id = R.id.request_retry;
            LoadingButton requestRetry = rootView.findViewById(id);
            if (requestRetry == null) {
                break missingId;
            }

            return new EditorIncludeNetErrorLayoutBinding((LinearLayout) rootView, contentLayout,
                    requestRetry);
        }
        // Only reached by the break above; the resource name identifies request_retry in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
