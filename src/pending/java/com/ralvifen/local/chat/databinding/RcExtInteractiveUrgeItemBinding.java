/*
 * Wraps rc_ext_interactive_urge_item: a ConstraintLayout root holding two image views, a loading
 * view and a lottie animator view. inflate creates the tree and optionally attaches it. bind looks
 * up each child in order and throws on the first one absent. It also exposes the root a second
 * time as itemLayout.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.component.interactivePanel.ActiveRecycleLottieAnimatorView;
import com.ralvifen.local.view.AssetsLoadingView;

import unnamed.RootBinding;

public final class RcExtInteractiveUrgeItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activeShadow;

  @NonNull
  public final AppCompatImageView activeView;

  @NonNull
  public final AssetsLoadingView alv;

  /**
   * Same object as rootView, not a separate child; bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ActiveRecycleLottieAnimatorView lottieAnimationView;

  public RcExtInteractiveUrgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activeShadow, @NonNull AppCompatImageView activeView,
      @NonNull AssetsLoadingView alv, @NonNull ConstraintLayout itemLayout,
      @NonNull ActiveRecycleLottieAnimatorView lottieAnimationView) {
    this.rootView = rootView;
    this.activeShadow = activeShadow;
    this.activeView = activeView;
    this.alv = alv;
    this.itemLayout = itemLayout;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveUrgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveUrgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_interactive_urge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveUrgeItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the exception message can name it after a break
    // out of the labeled block.
    int id;
    missingId: {
      id = R.id.active_shadow;
      AppCompatImageView activeShadow = rootView.findViewById(id);
      if (activeShadow == null) {
        break missingId;
      }

      id = R.id.active_view;
      AppCompatImageView activeView = rootView.findViewById(id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.alv;
      AssetsLoadingView alv = rootView.findViewById(id);
      if (alv == null) {
        break missingId;
      }

      // This cast runs after alv is found but before the lottie view is checked, so a root that
      // isn't a ConstraintLayout raises ClassCastException even if lottie_animation_view is also
      // absent.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.lottie_animation_view;
      ActiveRecycleLottieAnimatorView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new RcExtInteractiveUrgeItemBinding((ConstraintLayout) rootView, activeShadow,
          activeView, alv, itemLayout, lottieAnimationView);
    }
    // For example, with every view but lottie_animation_view present, id is
    // R.id.lottie_animation_view and the message ends with package:id/lottie_animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
