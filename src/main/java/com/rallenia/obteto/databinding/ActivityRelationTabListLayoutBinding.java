/*
 * Wraps the relation tab list layout: a ConstraintLayout root with five required child views,
 * namely two MaterialButtons, a ConstraintLayout, a FrameLayout and a TextView. `bind` resolves
 * each by id in a fixed order and keeps them in public final fields. `inflate` creates the tree
 * and ends in `bind`, so both paths share the same failure rule, a NullPointerException naming the
 * first id not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityRelationTabListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnBff;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A FrameLayout found below the root by `fl_root`. It is distinct from `rootView`, which is what
   * `getRoot` returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvTitle;

  private ActivityRelationTabListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnBff,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBff = btnBff;
    this.clTopBar = clTopBar;
    this.flRoot = flRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationTabListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationTabListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relation_tab_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup leaves `id` at that view's resource. For example, if `cl_top_bar` and
   * `tv_title` are both missing, checking stops at `cl_top_bar` and only that name appears in the
   * message.
   */
  @NonNull
  public static ActivityRelationTabListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bff;
      MaterialButton btnBff = ViewBindings.findChildViewById(rootView, id);
      if (btnBff == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting `rootView` to ConstraintLayout throws ClassCastException when `bind` is handed a
      // root of another class.
      return new ActivityRelationTabListLayoutBinding((ConstraintLayout) rootView, btnBack, btnBff,
          clTopBar, flRoot, tvTitle);
    }
    // `getResourceName` turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
