/*
 * Binds the layout_common_im_dialog layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up five views by id: a close image, the content
 * and title text views, and two buttons. It returns a binding with these and the ConstraintLayout
 * root, or throws naming the first missing id. Callers fill the texts, attach click handlers to
 * the buttons and close view, and show the root.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonImDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView tvPromptContent;

  @NonNull
  public final AppCompatButton tvPromptLeft;

  @NonNull
  public final AppCompatButton tvPromptRight;

  @NonNull
  public final AppCompatTextView tvPromptTitle;

  public LayoutCommonImDialogBinding(@NonNull ConstraintLayout rootView,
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
    // parent only supplies layout params. Attaching is a separate step and needs a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(R$layout.layout_common_im_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonImDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order of lookups is close, content, left, right, then title, and the first null ends the
    // block. A layout missing only close is therefore reported as close, even if other views are
    // also absent.
    missingId: {
      id = R$id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R$id.tv_prompt_content;
      AppCompatTextView tvPromptContent = rootView.findViewById(id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R$id.tv_prompt_left;
      // tv_prompt_left and tv_prompt_right are typed as AppCompatButton here. The views with those
      // ids must be AppCompatButton instances, or this assignment throws a ClassCastException
      // rather than reaching the missing-view error.
      AppCompatButton tvPromptLeft = rootView.findViewById(id);
      if (tvPromptLeft == null) {
        break missingId;
      }

      id = R$id.tv_prompt_right;
      AppCompatButton tvPromptRight = rootView.findViewById(id);
      if (tvPromptRight == null) {
        break missingId;
      }

      id = R$id.tv_prompt_title;
      AppCompatTextView tvPromptTitle = rootView.findViewById(id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all five lookups succeed.
      return new LayoutCommonImDialogBinding((ConstraintLayout) rootView, close, tvPromptContent,
          tvPromptLeft, tvPromptRight, tvPromptTitle);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
