/*
 * Binds the floating delete-confirmation layout, a LinearLayout root with three required
 * TextViews. inflate creates the tree, and bind returns the binding only after finding tv_cancel,
 * tv_sure and tv_title in that order.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFloatingDeleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvSure;

  public final TextView tvTitle;

  /**
   * Keeps the passed references without checks; bind is what guarantees they are non-null.
   */
  public DialogFloatingDeleteBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvSure, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root comes back unattached and without parent layout params.
   */
  public static DialogFloatingDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFloatingDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_floating_delete, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFloatingDeleteBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or ClassCastException is thrown.
      return new DialogFloatingDeleteBinding((LinearLayout) rootView, tvCancel, tvSure, tvTitle);
    }
    // Because tv_cancel is checked first, a layout missing all three TextViews reports tv_cancel,
    // in the package:id/tv_cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
