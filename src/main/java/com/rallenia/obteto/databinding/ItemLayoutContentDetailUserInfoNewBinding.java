/*
 * Binds the item_layout_content_detail_user_info_new layout. inflate builds the tree and passes
 * its root to bind, which looks up four required children by id (a constraint Group, two image
 * views and a text view) and keeps them with the root ConstraintLayout in final fields. bind can
 * also be called on a view inflated elsewhere. Lookups run in a fixed order and stop at the first
 * missing id, which the thrown exception reports.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailUserInfoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, not a parent container: it applies visibility to the widgets it
   * references rather than holding them as children.
   */
  @NonNull
  public final Group groupUserTitle;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatImageView ivStatusMore;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemLayoutContentDetailUserInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUserTitle, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusMore, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.groupUserTitle = groupUserTitle;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusMore = ivStatusMore;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned binding
    // always wraps the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_content_detail_user_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailUserInfoNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Checked first, so if several children are missing, the exception names group_user_title.
      id = R.id.group_user_title;
      Group groupUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupUserTitle == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_more;
      AppCompatImageView ivStatusMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailUserInfoNewBinding((ConstraintLayout) rootView,
          groupUserTitle, ivStatusIcon, ivStatusMore, tvUserName);
    }
    // id holds whichever lookup failed. Resolving it to its resource name puts a readable name in
    // the message instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
