/*
 * Binds the select-friends header: a ConstraintLayout root holding two ConstraintLayout containers
 * and two ImageViews. Callers can inflate it or pass a view they already have. Both inflate
 * overloads lead into bind, which resolves the four ids in a fixed order: cl_add_group,
 * cl_creat_group, iv_add_group_bg, iv_creat_group_bg. It builds the holder only when all four are
 * present. The root is cast last, so a missing child is reported before any mismatch in the root's
 * type.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewSelectFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddGroup;

  @NonNull
  public final ConstraintLayout clCreatGroup;

  @NonNull
  public final ImageView ivAddGroupBg;

  @NonNull
  public final ImageView ivCreatGroupBg;

  private ViewSelectFriendsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddGroup, @NonNull ConstraintLayout clCreatGroup,
      @NonNull ImageView ivAddGroupBg, @NonNull ImageView ivCreatGroupBg) {
    this.rootView = rootView;
    this.clAddGroup = clAddGroup;
    this.clCreatGroup = clCreatGroup;
    this.ivAddGroupBg = ivAddGroupBg;
    this.ivCreatGroupBg = ivCreatGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets null. The root's layout_ attributes then have no parent to
    // produce layout parameters from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_friends_header, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectFriendsHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.cl_add_group;
      ConstraintLayout clAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (clAddGroup == null) {
        break missingId;
      }

      id = R.id.cl_creat_group;
      ConstraintLayout clCreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCreatGroup == null) {
        break missingId;
      }

      id = R.id.iv_add_group_bg;
      ImageView ivAddGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGroupBg == null) {
        break missingId;
      }

      id = R.id.iv_creat_group_bg;
      ImageView ivCreatGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatGroupBg == null) {
        break missingId;
      }

      return new ViewSelectFriendsHeaderBinding((ConstraintLayout) rootView, clAddGroup, clCreatGroup,
          ivAddGroupBg, ivCreatGroupBg);
    }
    // If cl_creat_group is absent, the break leaves id at R.id.cl_creat_group. The two ImageView
    // lookups never run, and the message names cl_creat_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
