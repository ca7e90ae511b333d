/*
 * Binds the fragment_image_edit layout: bind finds a FrameLayout and an ImageEditLayout by id, in
 * that order, and throws naming the first id that returned null, so a returned binding holds both
 * views.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;

public final class FragmentImageEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout displayView;

    /**
     * Bound from item_image_edit_layout, whose name differs from this field's name.
     */
    @NonNull
    public final ImageEditLayout imageEditLayout;

    public FragmentImageEditBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout displayView, @NonNull ImageEditLayout imageEditLayout) {
        this.rootView = rootView;
        this.displayView = displayView;
        this.imageEditLayout = imageEditLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageEditBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // display_view is checked first, so it is named when both views are missing.
            id = R.id.display_view;
            FrameLayout displayView = rootView.findViewById(id);
            if (displayView == null) {
                break missingId;
            }

            id = R.id.item_image_edit_layout;
            // A view with this id but not an ImageEditLayout throws ClassCastException on
            // assignment rather than reaching the null check.
            ImageEditLayout imageEditLayout = rootView.findViewById(id);
            if (imageEditLayout == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FragmentImageEditBinding((FrameLayout) rootView, displayView,
                    imageEditLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
