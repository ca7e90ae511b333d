/*
 * Binds a playback control layout whose root is the controller container and whose one required
 * child is a YdTimeBar progress bar. inflate inflates the layout and delegates to bind. bind takes
 * the root as the controller without searching and then looks up the progress bar by id, throwing
 * if it is absent.
 */
package com.rallenia.obteto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.R;
import com.rallenia.obteto.common.exo.YdTimeBar;

/**
 * ExoPlayer播放控制
 */
public final class YdExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout exoController;

  @NonNull
  public final YdTimeBar exoProgress;

  private YdExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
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
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only through the explicit addView, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.yd_exo_playback_control_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the controller, so this step cannot fail, and the cast requires
      // a ConstraintLayout root.
      ConstraintLayout exoController = (ConstraintLayout) rootView;

      id = R.id.exo_progress;
      // This is the only lookup that can fail. On failure, id still holds exo_progress for the
      // error message.
      YdTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      return new YdExoPlaybackControlViewBinding((ConstraintLayout) rootView, exoController,
          exoProgress);
    }
    // Names the missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
