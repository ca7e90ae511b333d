/*
 * Binds the image adjust panel: a ConstraintLayout root holding a nested bottom bar, an
 * apply-to-all CheckBox and TextView, a LinearLayout, a RecyclerView and a NumberSeekBar. bind
 * resolves these in a fixed order and stops at the first missing ID with a NullPointerException
 * that names it. The bottom bar is bound by calling LayoutEditorImageBottomBarBinding.bind on the
 * container view found here, so bottomBar exposes the bar's own close, done and title views.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorImageAdjustBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LayoutEditorImageBottomBarBinding bottomBar;

  public final CheckBox cbEditorAdjustApplyAll;

  public final LinearLayout llRightView;

  public final RecyclerView rcvEditorAdjust;

  public final NumberSeekBar seekbarEditorAdjust;

  public final TextView tvEditorAdjustApplyAll;

  public LayoutEditorImageAdjustBinding(ConstraintLayout rootView,
      LayoutEditorImageBottomBarBinding bottomBar,
      CheckBox cbEditorAdjustApplyAll, LinearLayout llRightView,
      RecyclerView rcvEditorAdjust, NumberSeekBar seekbarEditorAdjust,
      TextView tvEditorAdjustApplyAll) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cbEditorAdjustApplyAll = cbEditorAdjustApplyAll;
    this.llRightView = llRightView;
    this.rcvEditorAdjust = rcvEditorAdjust;
    this.seekbarEditorAdjust = seekbarEditorAdjust;
    this.tvEditorAdjustApplyAll = tvEditorAdjustApplyAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorImageAdjustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorImageAdjustBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_image_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorImageAdjustBinding bind(View rootView) {
    // Tracks the ID being checked. Each step assigns it before findViewById, so the shared error
    // path after the block reports exactly the lookup that returned null.
    int id;
    missingId: {
      id = R.id.bottom_editor_bar_adjust;
      View bottomEditorBarAdjust = rootView.findViewById(id);
      if (bottomEditorBarAdjust == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A bar that exists but lacks one of its
      // own children therefore throws from the nested bind with that child's ID, and the checks
      // for the CheckBox and later views are never reached.
      LayoutEditorImageBottomBarBinding bottomBar = LayoutEditorImageBottomBarBinding.bind(bottomEditorBarAdjust);

      id = R.id.cb_editor_adjust_apply_all;
      CheckBox cbEditorAdjustApplyAll = rootView.findViewById(id);
      if (cbEditorAdjustApplyAll == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = rootView.findViewById(id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.rcv_editor_adjust;
      RecyclerView rcvEditorAdjust = rootView.findViewById(id);
      if (rcvEditorAdjust == null) {
        break missingId;
      }

      id = R.id.seekbar_editor_adjust;
      NumberSeekBar seekbarEditorAdjust = rootView.findViewById(id);
      if (seekbarEditorAdjust == null) {
        break missingId;
      }

      id = R.id.tv_editor_adjust_apply_all;
      TextView tvEditorAdjustApplyAll = rootView.findViewById(id);
      if (tvEditorAdjustApplyAll == null) {
        break missingId;
      }

      return new LayoutEditorImageAdjustBinding((ConstraintLayout) rootView, bottomBar,
          cbEditorAdjustApplyAll, llRightView, rcvEditorAdjust, seekbarEditorAdjust,
          tvEditorAdjustApplyAll);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example a name ending in rcv_editor_adjust when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
