/*
 * Binds the video layout. inflate builds main_video_view_layout and passes it to bind, which looks
 * up the GL alpha video player view and two Lottie animation views by id and stores them with the
 * root. Lookups run in a fixed order, and the first missing view ends the search with an exception
 * naming its resource id.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.fenvobex.player.video.GLAlphaVideoPlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvifen.main.R;

public final class MainVideoViewLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GLAlphaVideoPlayerView frameSurfaceView;

  public final LottieAnimationView lottieAnimationView;

  public final LottieAnimationView lottieGuide;

  public MainVideoViewLayoutBinding(ConstraintLayout rootView,
      GLAlphaVideoPlayerView frameSurfaceView,
      LottieAnimationView lottieAnimationView,
      LottieAnimationView lottieGuide) {
    this.rootView = rootView;
    this.frameSurfaceView = frameSurfaceView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieGuide = lottieGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainVideoViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainVideoViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true. A null parent
    // therefore works only with false, which is what the one-argument inflate passes.
    View root = inflater.inflate(R.layout.main_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainVideoViewLayoutBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of this labeled block skips the constructor
    // and falls through to the error path with that id.
    missingId: {
      id = R.id.frame_surface_view;
      GLAlphaVideoPlayerView frameSurfaceView = (GLAlphaVideoPlayerView) rootView.findViewById(id);
      if (frameSurfaceView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = (LottieAnimationView) rootView.findViewById(id);
      if (lottieGuide == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new MainVideoViewLayoutBinding((ConstraintLayout) rootView, frameSurfaceView,
          lottieAnimationView, lottieGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
