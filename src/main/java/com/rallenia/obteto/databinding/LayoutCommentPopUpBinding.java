/*
 * Binds layout_comment_pop_up: a ConstraintLayout root with an ivArraw image, a LinearLayout
 * content container and two AppCompatTextView buttons. inflate creates the tree and passes the
 * root to bind, which checks the four ids before the private constructor stores them. The instance
 * holds nothing beyond these final references.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutCommentPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArraw;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvFirstBtn;

  @NonNull
  public final AppCompatTextView tvZeroBtn;

  @NonNull
  public static LayoutCommentPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. Attaching happens in addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_pop_up, parent, false);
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

  private LayoutCommentPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArraw, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvFirstBtn, @NonNull AppCompatTextView tvZeroBtn) {
    this.rootView = rootView;
    this.ivArraw = ivArraw;
    this.llContent = llContent;
    this.tvFirstBtn = tvFirstBtn;
    this.tvZeroBtn = tvZeroBtn;
  }

  @NonNull
  public static LayoutCommentPopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, with
    // ivArraw present and ll_content absent, the error names ll_content and the buttons are never
    // searched.
    missingId: {
      id = R.id.ivArraw;
      AppCompatImageView ivArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvFirstBtn;
      AppCompatTextView tvFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBtn == null) {
        break missingId;
      }

      id = R.id.tvZeroBtn;
      AppCompatTextView tvZeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroBtn == null) {
        break missingId;
      }

      // Runs only once all four views were found. A root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new LayoutCommentPopUpBinding((ConstraintLayout) rootView, ivArraw, llContent,
          tvFirstBtn, tvZeroBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
