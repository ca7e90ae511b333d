/*
 * Binds the media menu header cell: a SquareConstraintLayout root holding a FrameLayout container
 * and a shader view. The inflate overloads produce the view and hand it to bind. bind checks the
 * container first, then the shader, and throws a NullPointerException naming the first one absent.
 * Both fields are fixed once the private constructor runs.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.SquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainLayoutMediaMenuItemHeaderBinding implements ViewBinding {
    @NonNull
    private final SquareConstraintLayout rootView;

    @NonNull
    public final FrameLayout previewFragmentContainer;

    @NonNull
    public final View viewPictureShader;

    @NonNull
    public static MainLayoutMediaMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutMediaMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the header root, which bind then
        // casts to SquareConstraintLayout.
        View view = inflater.inflate(R.layout.main_layout_media_menu_item_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public SquareConstraintLayout getRoot() {
        return rootView;
    }

    private MainLayoutMediaMenuItemHeaderBinding(@NonNull SquareConstraintLayout rootView,
            @NonNull FrameLayout previewFragmentContainer, @NonNull View viewPictureShader) {
        this.rootView = rootView;
        this.previewFragmentContainer = previewFragmentContainer;
        this.viewPictureShader = viewPictureShader;
    }

    @NonNull
    public static MainLayoutMediaMenuItemHeaderBinding bind(@NonNull View view) {
        // Stops at the first missing child view and reports its id.
        int id;
        // If the container is missing, id still holds R.id.preview_fragment_container at the
        // break. The shader is then not checked, and the message names the container.
        missingId: {
            id = R.id.preview_fragment_container;
            FrameLayout previewFragmentContainer = ViewBindings.findChildViewById(view, id);
            if (previewFragmentContainer == null) {
                break missingId;
            }

            id = R.id.view_picture_shader;
            View viewPictureShader = ViewBindings.findChildViewById(view, id);
            if (viewPictureShader == null) {
                break missingId;
            }

            // A root of any other type throws a ClassCastException here, even when both children
            // were found.
            return new MainLayoutMediaMenuItemHeaderBinding((SquareConstraintLayout) view,
                    previewFragmentContainer, viewPictureShader);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
