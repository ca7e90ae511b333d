/*
 * Holds typed references to the views of the fragment_state_interaction layout, so callers reach
 * them without repeated findViewById searches. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, casts the root to FrameLayout
 * and passes them all to the constructor; it can also wrap a tree that was inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the tree it was made from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStateInteractionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout flAnimatorShow;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final FrameLayout flFragmentContent;

  @NonNull
  public final FrameLayout flStateAlpha;

  @NonNull
  public final FrameLayout flStateInteractionBottom;

  @NonNull
  public final RecycleLottieAnimatorView stateInteractionLottie;

  public FragmentStateInteractionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout flAnimatorShow, @NonNull FrameLayout flBottomView,
      @NonNull FrameLayout flFragmentContent, @NonNull FrameLayout flStateAlpha,
      @NonNull FrameLayout flStateInteractionBottom,
      @NonNull RecycleLottieAnimatorView stateInteractionLottie) {
    this.rootView = rootView;
    this.flAnimatorShow = flAnimatorShow;
    this.flBottomView = flBottomView;
    this.flFragmentContent = flFragmentContent;
    this.flStateAlpha = flStateAlpha;
    this.flStateInteractionBottom = flStateInteractionBottom;
    this.stateInteractionLottie = stateInteractionLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_state_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateInteractionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup breaks out of the block it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_animator_show;
      RelativeLayout flAnimatorShow = rootView.findViewById(id);
      if (flAnimatorShow == null) {
        break missingId;
      }

      id = R.id.fl_bottom_view;
      FrameLayout flBottomView = rootView.findViewById(id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.fl_fragment_content;
      FrameLayout flFragmentContent = rootView.findViewById(id);
      if (flFragmentContent == null) {
        break missingId;
      }

      id = R.id.fl_state_alpha;
      FrameLayout flStateAlpha = rootView.findViewById(id);
      if (flStateAlpha == null) {
        break missingId;
      }

      id = R.id.fl_state_interaction_bottom;
      FrameLayout flStateInteractionBottom = rootView.findViewById(id);
      if (flStateInteractionBottom == null) {
        break missingId;
      }

      id = R.id.state_interaction_lottie;
      RecycleLottieAnimatorView stateInteractionLottie = rootView.findViewById(id);
      if (stateInteractionLottie == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentStateInteractionBinding((FrameLayout) rootView, flAnimatorShow,
          flBottomView, flFragmentContent, flStateAlpha, flStateInteractionBottom,
          stateInteractionLottie);
    }
    // Only the first missing id is reported. For example, if fl_bottom_view is absent, id is
    // R.id.fl_bottom_view and the message ends with its full resource name, such as
    // <package>:id/fl_bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
