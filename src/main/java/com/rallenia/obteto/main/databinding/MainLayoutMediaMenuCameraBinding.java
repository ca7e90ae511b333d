/*
 * Binds a layout by exposing only its ConstraintLayout root, and bind checks no child views.
 * inflate loads the layout and passes the root to bind, which rejects null and casts.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.main.R;

public final class MainLayoutMediaMenuCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static MainLayoutMediaMenuCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutMediaMenuCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_layout_media_menu_camera, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainLayoutMediaMenuCameraBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MainLayoutMediaMenuCameraBinding bind(@NonNull View rootView) {
        // No ids are looked up here, so the only checks are this null test and the
        // ConstraintLayout cast below. That cast throws ClassCastException for any other root
        // class.
        if (rootView == null) throw new NullPointerException("rootView");

        return new MainLayoutMediaMenuCameraBinding((ConstraintLayout) rootView);
    }
}
