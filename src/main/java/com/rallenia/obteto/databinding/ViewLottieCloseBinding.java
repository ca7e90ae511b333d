/*
 * Wraps R.layout.view_lottie_close in a typed holder that has a FrameLayout root, two
 * AppCompatImageView children and one RecycleLottieAnimatorView child. inflate creates the tree
 * and optionally attaches it, and bind resolves the children. bind returns an instance only when
 * all three children exist and the root is a FrameLayout. Otherwise it throws before any holder is
 * built.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ViewLottieCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnAutoClose;

  @NonNull
  public final AppCompatImageView ivLoadingBack;

  @NonNull
  public final RecycleLottieAnimatorView lottieLoadingView;

  private ViewLottieCloseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnAutoClose, @NonNull AppCompatImageView ivLoadingBack,
      @NonNull RecycleLottieAnimatorView lottieLoadingView) {
    this.rootView = rootView;
    this.btnAutoClose = btnAutoClose;
    this.ivLoadingBack = ivLoadingBack;
    this.lottieLoadingView = lottieLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLottieCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent and stays
    // detached, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLottieCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root is sized by parent's layout params
    // but left unattached.
    View root = inflater.inflate(R.layout.view_lottie_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLottieCloseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order is btnAutoClose, ivLoadingBack, then lottie_loading_view. The first one
    // that is absent ends the block, and any later ones are never looked up.
    missingId: {
      id = R.id.btnAutoClose;
      AppCompatImageView btnAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoClose == null) {
        break missingId;
      }

      id = R.id.ivLoadingBack;
      AppCompatImageView ivLoadingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBack == null) {
        break missingId;
      }

      id = R.id.lottie_loading_view;
      // The lookup is typed by the target variable, so a view with this id that is not a
      // RecycleLottieAnimatorView throws ClassCastException rather than reaching the missing-id
      // path.
      RecycleLottieAnimatorView lottieLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingView == null) {
        break missingId;
      }

      return new ViewLottieCloseBinding((FrameLayout) rootView, btnAutoClose, ivLoadingBack,
          lottieLoadingView);
    }
    // For example, if btnAutoClose is found but ivLoadingBack is not, id still equals
    // R.id.ivLoadingBack and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
