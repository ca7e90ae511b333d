/*
 * Wraps the activity_picture_preview layout, a FrameLayout root holding one FrameLayout container
 * found by id. Both inflate paths end in bind, which needs no labeled block because it has only a
 * single lookup to check.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.BindingRoot;

public final class ActivityPicturePreviewBinding implements BindingRoot {
@NonNull
public final FrameLayout rootLayout;

@NonNull
public final FrameLayout picFragmentContainer;

/**
 * Stores both views unchecked; bind supplies them after confirming the container exists.
 */
public ActivityPicturePreviewBinding(@NonNull FrameLayout rootLayout,
        @NonNull FrameLayout picFragmentContainer) {
    this.rootLayout = rootLayout;
    this.picFragmentContainer = picFragmentContainer;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, not by the inflater, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.pic_fragment_container;
    FrameLayout picFragmentContainer = rootView.findViewById(id);
    if (picFragmentContainer == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a FrameLayout or this cast throws ClassCastException.
    return new ActivityPicturePreviewBinding((FrameLayout) rootView, picFragmentContainer);
}
}
