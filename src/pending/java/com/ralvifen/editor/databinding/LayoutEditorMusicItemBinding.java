/*
 * Wraps one music list item layout, exposing its root, an animation image, a tip image and a name
 * label as typed fields. The inflate methods create the item, optionally add it to a parent, and
 * then hand the root to bind. bind resolves the three child views by ID, in order, and fails on
 * the first one it cannot find. No partly filled binding is ever returned.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorMusicItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivEditorMusicAnim;

    @NonNull
    public final ImageView ivEditorMusicTip;

    @NonNull
    public final TextView tvEditorMusicName;

    /**
     * Assigns the views without validation; bind always passes the same object as both rootView
     * and container.
     */
    public LayoutEditorMusicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView ivEditorMusicAnim,
            @NonNull ImageView ivEditorMusicTip, @NonNull TextView tvEditorMusicName) {
        this.rootView = rootView;
        this.container = container;
        this.ivEditorMusicAnim = ivEditorMusicAnim;
        this.ivEditorMusicTip = ivEditorMusicTip;
        this.tvEditorMusicName = tvEditorMusicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditorMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditorMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and adding to it is a separate,
        // optional step.
        View root = inflater.inflate(R.layout.layout_editor_music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditorMusicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is not a child lookup but the root itself, cast to ConstraintLayout. A
            // root of any other type fails here with ClassCastException before any ID is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run in the order anim, tip, name. id is updated before each one, so a break
            // leaves it naming the first view that is absent.
            id = R.id.iv_editor_music_anim;
            ImageView ivEditorMusicAnim = rootView.findViewById(id);
            if (ivEditorMusicAnim == null) {
                break missingId;
            }

            id = R.id.iv_editor_music_tip;
            ImageView ivEditorMusicTip = rootView.findViewById(id);
            if (ivEditorMusicTip == null) {
                break missingId;
            }

            id = R.id.tv_editor_music_name;
            TextView tvEditorMusicName = rootView.findViewById(id);
            if (tvEditorMusicName == null) {
                break missingId;
            }

            return new LayoutEditorMusicItemBinding((ConstraintLayout) rootView, container,
                    ivEditorMusicAnim, ivEditorMusicTip, tvEditorMusicName);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
