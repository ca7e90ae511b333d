/*
 * Binds the layout_common_dialog_prompt layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up four TextViews by id: content, left, right and
 * title. It returns a binding holding them with the ConstraintLayout root, or throws naming the
 * first missing view. Callers set the texts and click handling of these fields and show the root
 * through getRoot.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonDialogPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvPromptLeft;

  @NonNull
  public final TextView tvPromptRight;

  @NonNull
  public final TextView tvPromptTitle;

  public LayoutCommonDialogPromptBinding(@NonNull ConstraintLayout rootView,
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
    // parent is used for layout params only. When attachToParent is true, addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R$layout.layout_common_dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogPromptBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Order of lookups is content, left, right, title. With both tv_prompt_left and
    // tv_prompt_title missing, the error names tv_prompt_left.
    missingId: {
      id = R$id.tv_prompt_content;
      TextView tvPromptContent = rootView.findViewById(id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R$id.tv_prompt_left;
      TextView tvPromptLeft = rootView.findViewById(id);
      if (tvPromptLeft == null) {
        break missingId;
      }

      id = R$id.tv_prompt_right;
      TextView tvPromptRight = rootView.findViewById(id);
      if (tvPromptRight == null) {
        break missingId;
      }

      id = R$id.tv_prompt_title;
      TextView tvPromptTitle = rootView.findViewById(id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      // Only reached when none of the four lookups returned null. A root of a type other than
      // ConstraintLayout fails this cast.
      return new LayoutCommonDialogPromptBinding((ConstraintLayout) rootView, tvPromptContent,
          tvPromptLeft, tvPromptRight, tvPromptTitle);
    }
    // The resource name of the last id tried is put after the fixed prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
