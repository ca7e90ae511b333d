/*
 * Binds the view_toolbar_common layout, a FrameLayout root with three ImageViews and three
 * TextViews. inflate creates the tree and calls bind. bind finds the six children in a fixed order
 * and fails on the first absent one with a NullPointerException carrying its resource name. Every
 * child is required, so a layout that drops any one of them cannot be bound with this class.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewToolbarCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCommonBack;

  @NonNull
  public final TextView tvCommonCenter;

  @NonNull
  public final TextView tvRight;

  /**
   * Takes the views in the same order bind looks them up, images first and then texts, and does no
   * checks of its own.
   */
  public ViewToolbarCommonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCommonBack,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle, @NonNull TextView tvCommonBack,
      @NonNull TextView tvCommonCenter, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivCommonBack = ivCommonBack;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.tvCommonBack = tvCommonBack;
    this.tvCommonCenter = tvCommonCenter;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given params from a container; the
    // caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, which needs parent non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarCommonBinding bind(@NonNull View rootView) {
    // id trails the lookups: after a break it holds the failed one, for example R.id.iv_title if
    // iv_common_back and iv_right were found but iv_title was not.
    int id;
    missingId: {
      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_back;
      TextView tvCommonBack = rootView.findViewById(id);
      if (tvCommonBack == null) {
        break missingId;
      }

      id = R.id.tv_common_center;
      TextView tvCommonCenter = rootView.findViewById(id);
      if (tvCommonCenter == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new ViewToolbarCommonBinding((FrameLayout) rootView, ivCommonBack, ivRight, ivTitle,
          tvCommonBack, tvCommonCenter, tvRight);
    }
    // Turns the saved id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
