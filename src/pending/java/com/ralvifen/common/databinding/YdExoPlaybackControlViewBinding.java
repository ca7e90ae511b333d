/*
 * View binding for the playback control layout, whose root also serves as the exoController view.
 * bind casts the root for both fields, then requires one YdTimeBar child with id exo_progress. It
 * throws NullPointerException naming that id when the child is absent.
 */
package com.ralvifen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.R;
import com.ralvifen.common.exo.YdTimeBar;

import androidx.viewbinding.ViewBinding;

public final class YdExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout exoController;

  @NonNull
  public final YdTimeBar exoProgress;

  public YdExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout exoController, @NonNull YdTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoController = exoController;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout itself and parent only supplies layout
    // params. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.yd_exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exoController is the root itself, not a findViewById result, so it can never take the
      // missing-id branch. Both rootView and exoController end up referencing the same object, and
      // a non-ConstraintLayout root fails this cast first.
      ConstraintLayout exoController = (ConstraintLayout) rootView;

      id = R.id.exo_progress;
      YdTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      return new YdExoPlaybackControlViewBinding((ConstraintLayout) rootView, exoController,
          exoProgress);
    }
    // Only exo_progress can reach this point, since it is the sole id assigned before any break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
