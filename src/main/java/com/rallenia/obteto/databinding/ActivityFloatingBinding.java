/*
 * Wraps the activity_floating layout, whose root FrameLayout is the only view it exposes; either
 * inflate overload builds the tree and bind wraps the root as is.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFloatingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    public ActivityFloatingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the FrameLayout root; parent, if given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingBinding bind(@NonNull View rootView) {
        // With no child lookups to report, a null root is the only missing-view case and is
        // rejected up front.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields end up holding this one object, so rootFrame and getRoot() are
        // interchangeable.
        FrameLayout rootFrame = (FrameLayout) rootView;

        return new ActivityFloatingBinding((FrameLayout) rootView, rootFrame);
    }
}
