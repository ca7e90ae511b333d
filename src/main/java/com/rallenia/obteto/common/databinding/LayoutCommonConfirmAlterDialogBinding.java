/*
 * Binds the three text views of a confirm dialog layout to typed final fields, so callers skip
 * repeated view lookups. Both inflate overloads inflate the layout and then hand the root to bind.
 * bind looks up the cancel, confirm and message views in that order and throws on the first one
 * that is absent. The root itself is cast to ConstraintLayout and returned by getRoot.
 */
package com.rallenia.obteto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.R;

public final class LayoutCommonConfirmAlterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonConfirmDialogCancel;

  @NonNull
  public final TextView tvCommonConfirmDialogConfirm;

  @NonNull
  public final TextView tvCommonConfirmDialogMsg;

  private LayoutCommonConfirmAlterDialogBinding(@NonNull ConstraintLayout rootView,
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
    // Passing a null parent means the root's layout_ attributes are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonConfirmAlterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching
    // happens explicitly below, and bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.layout_common_confirm_alter_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonConfirmAlterDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. After a break it still names the view that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump to the single error path below. Reaching its
    // end returns a finished binding.
    missingId: {
      id = R.id.tv_common_confirm_dialog_cancel;
      TextView tvCommonConfirmDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonConfirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm_dialog_confirm;
      TextView tvCommonConfirmDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonConfirmDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_common_confirm_dialog_msg;
      TextView tvCommonConfirmDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonConfirmDialogMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCommonConfirmAlterDialogBinding((ConstraintLayout) rootView,
          tvCommonConfirmDialogCancel, tvCommonConfirmDialogConfirm, tvCommonConfirmDialogMsg);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
