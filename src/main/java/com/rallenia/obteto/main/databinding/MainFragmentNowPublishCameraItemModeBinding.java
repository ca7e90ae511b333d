/*
 * Gives typed access to a layout whose root is itself a single TextView. inflate loads the layout
 * and hands the root to bind. bind rejects null, casts the root and builds the holder, so rootView
 * and textView end up referring to the same view object.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.main.R;

public final class MainFragmentNowPublishCameraItemModeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public static MainFragmentNowPublishCameraItemModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentNowPublishCameraItemModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_fragment_now_publish_camera_item_mode, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. Inflating with
        // attachment off first makes the inflater return the layout root rather than parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    private MainFragmentNowPublishCameraItemModeBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static MainFragmentNowPublishCameraItemModeBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");

        TextView textView = (TextView) rootView;

        return new MainFragmentNowPublishCameraItemModeBinding((TextView) rootView, textView);
    }
}
