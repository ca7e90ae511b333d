/*
 * Binds the seek bar layout, whose root is itself a VerticalSeekBarGroup containing one
 * VerticalSeekBar found by id. inflate builds the view tree and passes it to bind, which casts the
 * root and looks up the bar; the resulting object exposes the root twice, as rootView and
 * seekBarGroup, together with the bar.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.camera.R;
import com.ralvifen.camera.widget.VerticalSeekBar;
import com.ralvifen.camera.widget.VerticalSeekBarGroup;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutCameraSeekbarBinding implements ViewBinding {
    @NonNull
    public final VerticalSeekBarGroup rootView;

    /**
     * Holds the same instance as rootView, because bind takes it from the root by a cast rather
     * than by an id lookup.
     */
    @NonNull
    public final VerticalSeekBarGroup seekBarGroup;

    @NonNull
    public final VerticalSeekBar seekBar;

    public LayoutCameraSeekbarBinding(@NonNull VerticalSeekBarGroup rootView,
                                      @NonNull VerticalSeekBarGroup seekBarGroup,
                                      @NonNull VerticalSeekBar seekBar) {
        this.rootView = rootView;
        this.seekBarGroup = seekBarGroup;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public VerticalSeekBarGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout parameters during inflation; with attachToParent true it must be
     * non-null because addView is then called on it.
     */
    @NonNull
    public static LayoutCameraSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_camera_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraSeekbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before the lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view exception.
            VerticalSeekBarGroup seekBarGroup = (VerticalSeekBarGroup) rootView;
            id = R.id.sb_eb;
            VerticalSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            return new LayoutCameraSeekbarBinding((VerticalSeekBarGroup) rootView, seekBarGroup,
                    seekBar);
        }
        // Only R.id.sb_eb is ever looked up, so whenever this line runs the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
