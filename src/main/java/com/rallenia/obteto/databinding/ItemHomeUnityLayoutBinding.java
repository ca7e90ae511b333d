/*
 * Inflates item_home_unity_layout, whose root is a ConstraintLayout, and resolves six child views
 * from it: two FrameLayouts, a LinearLayout, a Lottie animation view, a ViewFlipperAnimator and a
 * RoundMaskView. inflate hands the new root to bind, and bind looks up each child before it calls
 * the private constructor, so a returned binding never carries a null field. The references stay
 * fixed for the binding's lifetime, and callers reach the root through getRoot.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.RoundMaskView;
import com.rallenia.obteto.local.widget.ViewFlipperAnimator;

public final class ItemHomeUnityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutHintFlipper;

  @NonNull
  public final LinearLayout layoutLocationSwitch;

  @NonNull
  public final LottieAnimationView lottieHomeHoldLayer;

  @NonNull
  public final FrameLayout unityMainLayerContainer;

  @NonNull
  public final ViewFlipperAnimator vfHintFlipper;

  @NonNull
  public final RoundMaskView viewVideoMask;

  @NonNull
  public static ItemHomeUnityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout attributes are not turned into layout params and the
    // view is not attached, so the caller must add getRoot() to a hierarchy and supply its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUnityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_unity_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemHomeUnityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutHintFlipper, @NonNull LinearLayout layoutLocationSwitch,
      @NonNull LottieAnimationView lottieHomeHoldLayer,
      @NonNull FrameLayout unityMainLayerContainer, @NonNull ViewFlipperAnimator vfHintFlipper,
      @NonNull RoundMaskView viewVideoMask) {
    this.rootView = rootView;
    this.layoutHintFlipper = layoutHintFlipper;
    this.layoutLocationSwitch = layoutLocationSwitch;
    this.lottieHomeHoldLayer = lottieHomeHoldLayer;
    this.unityMainLayerContainer = unityMainLayerContainer;
    this.vfHintFlipper = vfHintFlipper;
    this.viewVideoMask = viewVideoMask;
  }

  @NonNull
  public static ItemHomeUnityLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. With layoutHintFlipper
      // present but layoutLocationSwitch absent, the exception names layoutLocationSwitch and the
      // remaining four ids are never checked.
      id = R.id.layoutHintFlipper;
      FrameLayout layoutHintFlipper = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintFlipper == null) {
        break missingId;
      }

      id = R.id.layoutLocationSwitch;
      LinearLayout layoutLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationSwitch == null) {
        break missingId;
      }

      id = R.id.lottieHomeHoldLayer;
      LottieAnimationView lottieHomeHoldLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieHomeHoldLayer == null) {
        break missingId;
      }

      id = R.id.unityMainLayerContainer;
      FrameLayout unityMainLayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (unityMainLayerContainer == null) {
        break missingId;
      }

      id = R.id.vfHintFlipper;
      ViewFlipperAnimator vfHintFlipper = ViewBindings.findChildViewById(rootView, id);
      if (vfHintFlipper == null) {
        break missingId;
      }

      id = R.id.viewVideoMask;
      RoundMaskView viewVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMask == null) {
        break missingId;
      }

      // The cast assumes the supplied view is the layout's ConstraintLayout root; binding some
      // other view type fails here with ClassCastException even if all six children were found.
      return new ItemHomeUnityLayoutBinding((ConstraintLayout) rootView, layoutHintFlipper,
          layoutLocationSwitch, lottieHomeHoldLayer, unityMainLayerContainer, vfHintFlipper,
          viewVideoMask);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for a readable
    // message; an id unknown to these resources would throw from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
