/*
 * Binds the video trim screen layout to its two guidelines, the GLSurfaceView used for playback,
 * the TrimBottomView and the ConstraintLayout root. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind. bind finds each child by ID in order and throws on the first
 * one missing. rootLayout is not looked up but taken from the root itself, so getRoot and
 * rootLayout return the same object.
 */
package com.rallenia.obteto.editor.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvifen.editor.view.TrimBottomView;
import com.rallenia.obteto.editor.R;

public final class ActivityVideoTrimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final GLSurfaceView playerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TrimBottomView videoTrimBottomView;

  private ActivityVideoTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline guideLine,
      @NonNull GLSurfaceView playerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TrimBottomView videoTrimBottomView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.guideLine = guideLine;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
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
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.player_view;
      GLSurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root view doubles as the root_layout view
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root cast just above does not touch id, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.video_trim_bottom_view;
      TrimBottomView videoTrimBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimBottomView == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside rootLayout, so both fields hold
      // the same ConstraintLayout.
      return new ActivityVideoTrimBinding((ConstraintLayout) rootView, bottomGuideline, guideLine,
          playerView, rootLayout, videoTrimBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
