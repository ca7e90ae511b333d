/*
 * Binds the item_layout_profile_status_new_flow_status layout. inflate builds the tree and passes
 * it to bind, which reuses the root ConstraintLayout as clStatusContent and looks up two image
 * views and a status text view by id, in that order. The instance holds these as final fields, and
 * a missing child makes bind throw, naming the first absent id. The empty-status binding has the
 * same root-and-icon shape; this one adds tv_status_text.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewFlowStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: it is the root, the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivBon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatTextView tvStatusText;

  private ItemLayoutProfileStatusNewFlowStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivBon,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull AppCompatTextView tvStatusText) {
    this.rootView = rootView;
    this.clStatusContent = clStatusContent;
    this.ivBon = ivBon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewFlowStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved from any container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewFlowStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView, not by the inflater, so the inflated root is returned
    // either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_flow_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewFlowStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      ConstraintLayout clStatusContent = (ConstraintLayout) rootView;

      id = R.id.iv_bon;
      AppCompatImageView ivBon = ViewBindings.findChildViewById(rootView, id);
      if (ivBon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // Checked last, so it is named in the exception only when iv_bon and iv_status_icon were
      // both found.
      id = R.id.tv_status_text;
      AppCompatTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewFlowStatusBinding((ConstraintLayout) rootView,
          clStatusContent, ivBon, ivStatusIcon, tvStatusText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
