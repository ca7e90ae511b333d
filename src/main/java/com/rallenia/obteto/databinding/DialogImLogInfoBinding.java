/*
 * Binds the IM log-info dialog layout: a ConstraintLayout root with a clear button, a close button
 * and a RecyclerView. Both inflate overloads pass the new root to bind. bind looks up btn_clear,
 * btn_close and rv_log_info in that order and throws on the first one it does not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogImLogInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnClear;

  public final AppCompatButton btnClose;

  public final RecyclerView rvLogInfo;

  /**
   * Assigns the references without checking them; a binding made here directly may hold nulls that
   * bind would have rejected.
   */
  public DialogImLogInfoBinding(ConstraintLayout rootView,
      AppCompatButton btnClear, AppCompatButton btnClose,
      RecyclerView rvLogInfo) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.rvLogInfo = rvLogInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent and no attaching, so the root is returned detached.
   */
  public static DialogImLogInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImLogInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach fixed at false makes inflate return this layout's root, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.dialog_im_log_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImLogInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_log_info;
      RecyclerView rvLogInfo = rootView.findViewById(id);
      if (rvLogInfo == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout, or ClassCastException is thrown.
      return new DialogImLogInfoBinding((ConstraintLayout) rootView, btnClear, btnClose,
          rvLogInfo);
    }
    // For example, if both buttons are found but rv_log_info is not, id holds R.id.rv_log_info and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
