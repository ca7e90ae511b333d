/*
 * Binds the activity_video_trim layout, exposing its two guidelines, the GLSurfaceView player, the
 * TrimBottomView and the root itself. bind resolves four children by id in a fixed order and
 * throws on the first one missing, naming its resource; otherwise it builds the binding from the
 * found views.
 */
package com.ralvifen.editor.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;
import com.ralvifen.editor.view.TrimBottomView;

public final class ActivityVideoTrimBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final GLSurfaceView playerView;

    @NonNull
    public final TrimBottomView videoTrimBottomView;

    /**
     * Parameter order differs from field order: guideLine and playerView come before
     * contentLayout, so callers must follow this signature.
     */
    public ActivityVideoTrimBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuideline, @NonNull Guideline guideLine,
            @NonNull GLSurfaceView playerView, @NonNull ConstraintLayout contentLayout,
            @NonNull TrimBottomView videoTrimBottomView) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.guideLine = guideLine;
        this.playerView = playerView;
        this.contentLayout = contentLayout;
        this.videoTrimBottomView = videoTrimBottomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Ids are checked in the order bottom_guideline, guide_line, player_view,
        // video_trim_bottom_view, and the first null stops the search.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.player_view;
            GLSurfaceView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a child, so it needs no id and is the same
            // object as rootView; a non-ConstraintLayout root throws ClassCastException here,
            // before the last lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.video_trim_bottom_view;
            TrimBottomView videoTrimBottomView = rootView.findViewById(id);
            if (videoTrimBottomView == null) {
                break missingId;
            }

            return new ActivityVideoTrimBinding((ConstraintLayout) rootView, bottomGuideline,
                    guideLine, playerView, contentLayout, videoTrimBottomView);
        }
        // Only reachable through a break, with id still holding the failed lookup's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
