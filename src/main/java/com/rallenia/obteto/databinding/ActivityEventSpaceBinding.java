/*
 * Wraps the activity_event_space layout, whose root FrameLayout is the only bound view; the
 * inflate overloads create it and bind wraps it without any child lookup.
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

public final class ActivityEventSpaceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    public ActivityEventSpaceBinding(@NonNull FrameLayout rootView,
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
    public static ActivityEventSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_event_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventSpaceBinding bind(@NonNull View rootView) {
        // Unlike bindings that search for children, this one has no lookup to fail, so a null root
        // is rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootFrame is the root cast once more, so rootFrame and rootView refer to the same
        // object; a non-FrameLayout root fails with ClassCastException.
        FrameLayout rootFrame = (FrameLayout) rootView;

        return new ActivityEventSpaceBinding((FrameLayout) rootView, rootFrame);
    }
}
