/*
 * Gives typed access to the view_bottom_lottie_state layout, a FrameLayout root around one
 * RecycleLottieAnimatorView. inflate creates the tree and optionally adds it to a parent, then
 * bind finds the animator view and wraps both in a binding whose fields never change after
 * construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ViewBottomLottieStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView stateInteractionLottieInner;

  private ViewBottomLottieStateBinding(@NonNull FrameLayout rootView,
      @NonNull RecycleLottieAnimatorView stateInteractionLottieInner) {
    this.rootView = rootView;
    this.stateInteractionLottieInner = stateInteractionLottieInner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomLottieStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, leaving the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomLottieStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_lottie_state, parent, false);
    // attachToParent true assumes a non-null parent; inflation itself never attaches, so the root
    // is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomLottieStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      RecycleLottieAnimatorView stateInteractionLottieInner;
      id = R.id.state_interaction_lottie_inner;
      // The search covers the root's descendants only; a null result jumps past the return to the
      // exception built from id.
      stateInteractionLottieInner = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (stateInteractionLottieInner == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new ViewBottomLottieStateBinding((FrameLayout) rootView, stateInteractionLottieInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
