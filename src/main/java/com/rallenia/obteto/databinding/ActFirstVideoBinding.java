/*
 * Inflates the act_first_video layout, whose root is a ConstraintLayout, and keeps typed
 * references to its loading image, three RecycleLottieAnimatorView children and a SurfaceView.
 * inflate creates the views, optionally attaches them to a parent, then hands off to bind. bind
 * looks up each child by id and returns a binding only if all five are found. So any instance it
 * returns holds five non-null child references besides the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActFirstVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimaIn;

  @NonNull
  public final RecycleLottieAnimatorView lottieOpenSound;

  @NonNull
  public final RecycleLottieAnimatorView lottieWords;

  @NonNull
  public final SurfaceView playerView;

  public ActFirstVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingView,
      @NonNull RecycleLottieAnimatorView lottieAnimaIn,
      @NonNull RecycleLottieAnimatorView lottieOpenSound,
      @NonNull RecycleLottieAnimatorView lottieWords, @NonNull SurfaceView playerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottieAnimaIn = lottieAnimaIn;
    this.lottieOpenSound = lottieOpenSound;
    this.lottieWords = lottieWords;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout parameters here. Attaching is done by the addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_first_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups run in this order, and the first null one breaks out with id still set to
    // it. For example, a layout lacking both lottieWords and playerView is reported as missing
    // lottieWords.
    missingId: {
      id = R.id.loadingView;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottieAnimaIn;
      RecycleLottieAnimatorView lottieAnimaIn = rootView.findViewById(id);
      if (lottieAnimaIn == null) {
        break missingId;
      }

      id = R.id.lottieOpenSound;
      RecycleLottieAnimatorView lottieOpenSound = rootView.findViewById(id);
      if (lottieOpenSound == null) {
        break missingId;
      }

      id = R.id.lottieWords;
      RecycleLottieAnimatorView lottieWords = rootView.findViewById(id);
      if (lottieWords == null) {
        break missingId;
      }

      id = R.id.playerView;
      SurfaceView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActFirstVideoBinding((ConstraintLayout) rootView, loadingView, lottieAnimaIn,
          lottieOpenSound, lottieWords, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
