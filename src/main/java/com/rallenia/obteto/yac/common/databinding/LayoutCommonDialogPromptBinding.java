/*
 * Wraps the layout_common_dialog_prompt layout, a ConstraintLayout root with four TextViews held
 * as final fields. The inflate methods build the view and pass it to bind. bind looks up each
 * TextView below the root in a fixed order and builds the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonDialogPromptBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvPromptLeft;

  @NonNull
  public final TextView tvPromptRight;

  @NonNull
  public final TextView tvPromptTitle;

  private LayoutCommonDialogPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPromptContent, @NonNull TextView tvPromptLeft,
      @NonNull TextView tvPromptRight, @NonNull TextView tvPromptTitle) {
    this.rootView = rootView;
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
  public static LayoutCommonDialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // parent. Attaching is handled just below.
    View root = inflater.inflate(R.layout.layout_common_dialog_prompt, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogPromptBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // The lookup order is content, left, right, title. For example, with tv_prompt_right and
    // tv_prompt_title both absent, the error names tv_prompt_right.
    missingId: {
      id = R.id.tv_prompt_content;
      // The search covers the root's descendants but not the root itself. A view found under the
      // id that is not a TextView throws ClassCastException on assignment.
      TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R.id.tv_prompt_left;
      TextView tvPromptLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptLeft == null) {
        break missingId;
      }

      id = R.id.tv_prompt_right;
      TextView tvPromptRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptRight == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutCommonDialogPromptBinding((ConstraintLayout) rootView, tvPromptContent,
          tvPromptLeft, tvPromptRight, tvPromptTitle);
    }
    // The message carries the full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
