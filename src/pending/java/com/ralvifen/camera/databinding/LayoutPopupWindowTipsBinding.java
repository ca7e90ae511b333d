/*
 * Binds the first tips popup layout, which exposes no child views, only its FrameLayout root.
 * inflate creates the view and passes it to bind, which checks it for null and casts it; getRoot
 * then returns that same FrameLayout.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutPopupWindowTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutPopupWindowTipsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupWindowTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupWindowTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters; a true attachToParent
        // calls addView on parent, which then has to be non-null.
        View root = inflater.inflate(R.layout.layout_popup_window_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to resolve, bind only validates and casts the root.
     */
    @NonNull
    public static LayoutPopupWindowTipsBinding bind(@NonNull View rootView) {
        // Fails immediately with a message naming the parameter instead of letting a null reach
        // the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a FrameLayout.
        return new LayoutPopupWindowTipsBinding((FrameLayout) rootView);
    }
}
