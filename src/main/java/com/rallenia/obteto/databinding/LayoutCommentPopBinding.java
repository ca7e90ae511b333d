/*
 * Binds layout_comment_pop: a ConstraintLayout root with a LinearLayout content container, two
 * AppCompatTextView buttons and an AppCompatImageView field named tvTop. Callers inflate through
 * either overload or call bind on an existing root. The result exposes each child as a final
 * non-null field.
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

public final class LayoutCommentPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvFirstBtn;

  /**
   * Its type is AppCompatImageView, matching what bind looks up under R.id.tv_top.
   */
  @NonNull
  public final AppCompatImageView tvTop;

  @NonNull
  public final AppCompatTextView tvZeroBtn;

  @NonNull
  public static LayoutCommentPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_pop, parent, false);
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

  private LayoutCommentPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvFirstBtn,
      @NonNull AppCompatImageView tvTop, @NonNull AppCompatTextView tvZeroBtn) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvFirstBtn = tvFirstBtn;
    this.tvTop = tvTop;
    this.tvZeroBtn = tvZeroBtn;
  }

  @NonNull
  public static LayoutCommentPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_content, tvFirstBtn, tv_top, tvZeroBtn, and the first one missing is the one
    // reported. For example, if both tv_top and tvZeroBtn are missing, the error names tv_top.
    missingId: {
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

      id = R.id.tv_top;
      AppCompatImageView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvZeroBtn;
      AppCompatTextView tvZeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroBtn == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new LayoutCommentPopBinding((ConstraintLayout) rootView, llContent, tvFirstBtn, tvTop,
          tvZeroBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
