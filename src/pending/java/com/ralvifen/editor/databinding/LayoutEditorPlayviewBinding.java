/*
 * Binds the play view layout, whose root view is itself a VideoEditPlayerView. No child views are
 * looked up, so the binding only holds the root and returns it from getRoot. inflate optionally
 * attaches the root to a parent and then calls bind.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.VideoEditPlayerView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorPlayviewBinding implements ViewBinding {
    @NonNull
    public final VideoEditPlayerView rootView;

    public LayoutEditorPlayviewBinding(@NonNull VideoEditPlayerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public VideoEditPlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditorPlayviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditorPlayviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_editor_playview, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditorPlayviewBinding bind(@NonNull View rootView) {
        // This method has no ID lookups to fail on, so a null root is rejected here with a
        // NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a VideoEditPlayerView, or this cast throws ClassCastException.
        return new LayoutEditorPlayviewBinding((VideoEditPlayerView) rootView);
    }
}
