/*
 * Wraps the remark layout. `bind` looks up a LimitLengthEditView, a MaterialButton, an ImageView
 * and a TextView below the root, and also stores the root itself a second time as `llRemark`.
 * `inflate` builds the tree and ends in `bind`. A missing child raises a NullPointerException that
 * names it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class ActivityRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by `edt_remark`. A view of another class under that id throws ClassCastException in
   * `bind`.
   */
  @NonNull
  public final LimitLengthEditView edtRemark;

  @NonNull
  public final MaterialButton imgBack;

  @NonNull
  public final ImageView imgClear;

  /**
   * Same object as `rootView`, so changes through `llRemark` and through `getRoot` act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout llRemark;

  @NonNull
  public final TextView tvComplete;

  private ActivityRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitLengthEditView edtRemark, @NonNull MaterialButton imgBack,
      @NonNull ImageView imgClear, @NonNull ConstraintLayout llRemark,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.edtRemark = edtRemark;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.llRemark = llRemark;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so `parent` only supplies layout parameters. With `attachToParent` true,
   * `parent` must be non-null for the `addView` call.
   */
  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_remark;
      LimitLengthEditView edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.img_back;
      MaterialButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // The root view itself is the remark layout.
      ConstraintLayout llRemark = (ConstraintLayout) rootView;

      // `findChildViewById` searches only below the root, so `llRemark` is taken directly and has
      // no null check. No missing-view message can therefore name it.
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The earlier cast for `llRemark` would already have thrown ClassCastException for a root
      // that is not a ConstraintLayout, so this cast cannot fail.
      return new ActivityRemarkBinding((ConstraintLayout) rootView, edtRemark, imgBack, imgClear,
          llRemark, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
