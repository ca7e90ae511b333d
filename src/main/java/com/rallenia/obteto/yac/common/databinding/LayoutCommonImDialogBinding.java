/*
 * Wraps the layout_common_im_dialog layout, a ConstraintLayout root holding an AppCompatImageView,
 * two AppCompatTextViews and two AppCompatButtons as final fields. The inflate methods create the
 * view and pass it to bind. bind finds the five children in a fixed order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonImDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView tvPromptContent;

  /**
   * Typed AppCompatButton here, while the field of the same id in LayoutCommonDialogPromptBinding
   * is a TextView. Each binding searches only its own root, so the shared R.id constant does not
   * clash.
   */
  @NonNull
  public final AppCompatButton tvPromptLeft;

  @NonNull
  public final AppCompatButton tvPromptRight;

  @NonNull
  public final AppCompatTextView tvPromptTitle;

  private LayoutCommonImDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView tvPromptContent,
      @NonNull AppCompatButton tvPromptLeft, @NonNull AppCompatButton tvPromptRight,
      @NonNull AppCompatTextView tvPromptTitle) {
    this.rootView = rootView;
    this.close = close;
    this.tvPromptContent = tvPromptContent;
    this.tvPromptLeft = tvPromptLeft;
    this.tvPromptRight = tvPromptRight;
    this.tvPromptTitle = tvPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonImDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonImDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent. The
    // separate addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_common_im_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonImDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // The check order is close, content, left, right, title. If close and tv_prompt_title are both
    // missing, close is reported.
    missingId: {
      id = R.id.close;
      // findChildViewById looks only below the root. A non-ViewGroup root returns null here, so it
      // fails on close.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_prompt_content;
      AppCompatTextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R.id.tv_prompt_left;
      // The assignment casts to AppCompatButton, so a plain TextView found under tv_prompt_left
      // throws ClassCastException instead of reaching the missing-id error.
      AppCompatButton tvPromptLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptLeft == null) {
        break missingId;
      }

      id = R.id.tv_prompt_right;
      AppCompatButton tvPromptRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptRight == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      AppCompatTextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutCommonImDialogBinding((ConstraintLayout) rootView, close, tvPromptContent,
          tvPromptLeft, tvPromptRight, tvPromptTitle);
    }
    // getResourceName supplies the id's full name, package:type/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
