/*
 * Binds the selected variant of a map item layout, with the same six children under the same ids
 * as LayoutMapBonItemBinding. It inflates R.layout.layout_map_bon_selected_item instead, and both
 * layouts must keep these ids for their bind methods to succeed. inflate builds the tree and
 * passes it to bind. bind finds each child in order and builds the object only once all are
 * present; otherwise it throws, naming the first absent id. The root is cast to ConstraintLayout,
 * so the layout's top element must be one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMapBonSelectedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers attach or display this view, not the individual children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBg;

  @NonNull
  public final AppCompatImageView ivIconBuzz;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private LayoutMapBonSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIconBg, @NonNull AppCompatImageView ivIconBuzz,
      @NonNull TextView tvCount, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.ivIconBuzz = ivIconBuzz;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBonSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The caller then owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBonSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the new root
    // itself rather than the parent. Attaching happens separately just below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_bon_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBonSelectedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, iv_bg first and tv_desc last. If several children are
      // absent, only the earliest in this order appears in the error.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      AppCompatImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_buzz;
      AppCompatImageView ivIconBuzz = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBuzz == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new LayoutMapBonSelectedItemBinding((ConstraintLayout) rootView, ivBg, ivIcon, ivIconBg,
          ivIconBuzz, tvCount, tvDesc);
    }
    // Builds the error from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
