/*
 * Wraps the item_layout_content_detail_empty_status layout, whose LinearLayout root holds one
 * required divider view. inflate creates the tree and passes its root to bind. With only one child
 * to find, bind checks it directly instead of going through a labeled block.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivDivider;

  private ItemLayoutContentDetailEmptyStatusBinding(@NonNull LinearLayout rootView,
      @NonNull View ivDivider) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is the layout root. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_layout_content_detail_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailEmptyStatusBinding bind(@NonNull View rootView) {
    int id = R.id.iv_divider;
    // The divider is searched for beneath rootView only, so a null result means the given view
    // does not contain this child.
    View ivDivider = ViewBindings.findChildViewById(rootView, id);
    if (ivDivider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed view itself to be a LinearLayout.
    return new ItemLayoutContentDetailEmptyStatusBinding((LinearLayout) rootView, ivDivider);
  }
}
