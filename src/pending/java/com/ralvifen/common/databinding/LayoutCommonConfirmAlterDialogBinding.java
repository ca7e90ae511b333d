/*
 * View binding for the confirm dialog layout. inflate builds the view tree from
 * layout_common_confirm_alter_dialog. bind then looks up the three required TextViews by id and
 * stores them, with the root, in final fields. If any child is absent, bind throws
 * NullPointerException naming that resource id.
 */
package com.ralvifen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonConfirmAlterDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonConfirmDialogCancel;

  @NonNull
  public final TextView tvCommonConfirmDialogConfirm;

  @NonNull
  public final TextView tvCommonConfirmDialogMsg;

  public LayoutCommonConfirmAlterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommonConfirmDialogCancel,
      @NonNull TextView tvCommonConfirmDialogConfirm, @NonNull TextView tvCommonConfirmDialogMsg) {
    this.rootView = rootView;
    this.tvCommonConfirmDialogCancel = tvCommonConfirmDialogCancel;
    this.tvCommonConfirmDialogConfirm = tvCommonConfirmDialogConfirm;
    this.tvCommonConfirmDialogMsg = tvCommonConfirmDialogMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonConfirmAlterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: parent is null and attachToParent is false, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonConfirmAlterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than parent. parent still supplies layout params, and addView below does the
    // attaching. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_common_confirm_alter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonConfirmAlterDialogBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so on break it names the missing view. For example, a
    // null confirm TextView leaves id at tv_common_confirm_dialog_confirm for the exception
    // message.
    int id;
    missingId: {
      id = R.id.tv_common_confirm_dialog_cancel;
      TextView tvCommonConfirmDialogCancel = rootView.findViewById(id);
      if (tvCommonConfirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm_dialog_confirm;
      TextView tvCommonConfirmDialogConfirm = rootView.findViewById(id);
      if (tvCommonConfirmDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm_dialog_msg;
      TextView tvCommonConfirmDialogMsg = rootView.findViewById(id);
      if (tvCommonConfirmDialogMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-id exception.
      return new LayoutCommonConfirmAlterDialogBinding((ConstraintLayout) rootView,
          tvCommonConfirmDialogCancel, tvCommonConfirmDialogConfirm, tvCommonConfirmDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
