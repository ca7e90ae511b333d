/*
 * Holds typed references to the image-adjust panel's views: the root ConstraintLayout, a checkbox,
 * a linear layout, a RecyclerView, a NumberSeekBar, a TextView and a nested bottom-bar binding.
 * The two inflate methods build the layout and hand its root to bind. bind looks each view up by
 * id and either returns a fully populated instance or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way an instance is made, and every public
 * field is non-null once one exists.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.NumberSeekBar;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEditorImageBottomBarBinding bottomEditorBarAdjust;

  @NonNull
  public final CheckBox cbEditorAdjustApplyAll;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final RecyclerView rcvEditorAdjust;

  @NonNull
  public final NumberSeekBar seekbarEditorAdjust;

  @NonNull
  public final TextView tvEditorAdjustApplyAll;

  private LayoutEditorImageAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomEditorBarAdjust,
      @NonNull CheckBox cbEditorAdjustApplyAll, @NonNull LinearLayout llRightView,
      @NonNull RecyclerView rcvEditorAdjust, @NonNull NumberSeekBar seekbarEditorAdjust,
      @NonNull TextView tvEditorAdjustApplyAll) {
    this.rootView = rootView;
    this.bottomEditorBarAdjust = bottomEditorBarAdjust;
    this.cbEditorAdjustApplyAll = cbEditorAdjustApplyAll;
    this.llRightView = llRightView;
    this.rcvEditorAdjust = rcvEditorAdjust;
    this.seekbarEditorAdjust = seekbarEditorAdjust;
    this.tvEditorAdjustApplyAll = tvEditorAdjustApplyAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel with no parent, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies layout
    // params; the attach is done separately below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_editor_image_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageAdjustBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block reports it as missing.
    int id;
    missingId: {
      id = R.id.bottom_editor_bar_adjust;
      // The bottom bar is checked with a non-null test rather than a break, so a missing bar drops
      // out of the nested if to the end of the block with id still on bottom_editor_bar_adjust.
      View bottomEditorBarAdjust = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorBarAdjust != null) {
        LayoutEditorImageBottomBarBinding binding_bottomEditorBarAdjust = LayoutEditorImageBottomBarBinding.bind(bottomEditorBarAdjust);
        id = R.id.cb_editor_adjust_apply_all;
        CheckBox cbEditorAdjustApplyAll = ViewBindings.findChildViewById(rootView, id);
        if (cbEditorAdjustApplyAll == null) {
          break missingId;
        }

        id = R.id.ll_right_view;
        LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
        if (llRightView == null) {
          break missingId;
        }

        id = R.id.rcv_editor_adjust;
        RecyclerView rcvEditorAdjust = ViewBindings.findChildViewById(rootView, id);
        if (rcvEditorAdjust == null) {
          break missingId;
        }

        id = R.id.seekbar_editor_adjust;
        NumberSeekBar seekbarEditorAdjust = ViewBindings.findChildViewById(rootView, id);
        if (seekbarEditorAdjust == null) {
          break missingId;
        }

        id = R.id.tv_editor_adjust_apply_all;
        TextView tvEditorAdjustApplyAll = ViewBindings.findChildViewById(rootView, id);
        if (tvEditorAdjustApplyAll == null) {
          break missingId;
        }

        return new LayoutEditorImageAdjustBinding((ConstraintLayout) rootView,
            binding_bottomEditorBarAdjust, cbEditorAdjustApplyAll, llRightView, rcvEditorAdjust,
            seekbarEditorAdjust, tvEditorAdjustApplyAll);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
