/*
 * Wraps the music dialog layout so callers reach its views through typed fields rather than
 * repeated lookups. The inflate methods create the layout, optionally attach it to a parent, and
 * then always pass the root to bind. bind finds the close, off and on image buttons and the
 * RecyclerView by ID, one after another. If any of them is absent it throws at once, so a binding
 * that exists always holds all four views.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorMusicDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnEditorMusicClose;

    @NonNull
    public final AppCompatImageView btnEditorMusicOff;

    @NonNull
    public final AppCompatImageView btnEditorMusicOn;

    @NonNull
    public final RecyclerView vpEditorMusic;

    /**
     * Stores the given views as they are, with no checks, so callers using this constructor
     * directly must supply non-null views from the same hierarchy.
     */
    public LayoutEditorMusicDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnEditorMusicClose,
            @NonNull AppCompatImageView btnEditorMusicOff,
            @NonNull AppCompatImageView btnEditorMusicOn, @NonNull RecyclerView vpEditorMusic) {
        this.rootView = rootView;
        this.btnEditorMusicClose = btnEditorMusicClose;
        this.btnEditorMusicOff = btnEditorMusicOff;
        this.btnEditorMusicOn = btnEditorMusicOn;
        this.vpEditorMusic = vpEditorMusic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditorMusicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditorMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so that it can build layout params for the
        // root, while attachment is left to the next step; both paths then reach bind with the
        // same root view.
        View root = inflater.inflate(R.layout.layout_editor_music_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditorMusicDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; id is set just
        // before each lookup, so after a break it holds the ID of the first view not found. For
        // example, with the close button present but the off button missing, id is left at
        // R.id.btn_editor_music_off and the later lookups never run.
        missingId: {
            id = R.id.btn_editor_music_close;
            AppCompatImageView btnEditorMusicClose = rootView.findViewById(id);
            if (btnEditorMusicClose == null) {
                break missingId;
            }

            id = R.id.btn_editor_music_off;
            AppCompatImageView btnEditorMusicOff = rootView.findViewById(id);
            if (btnEditorMusicOff == null) {
                break missingId;
            }

            id = R.id.btn_editor_music_on;
            AppCompatImageView btnEditorMusicOn = rootView.findViewById(id);
            if (btnEditorMusicOn == null) {
                break missingId;
            }

            id = R.id.vp_editor_music;
            RecyclerView vpEditorMusic = rootView.findViewById(id);
            if (vpEditorMusic == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even though all four children were found.
            return new LayoutEditorMusicDialogBinding((ConstraintLayout) rootView,
                    btnEditorMusicClose, btnEditorMusicOff, btnEditorMusicOn, vpEditorMusic);
        }
        // Turns the numeric ID into its resource name, so the exception message points to the view
        // that is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
