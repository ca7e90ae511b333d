/*
 * Binds the item_group_member_48px layout: a ConstraintLayout root with two AppCompatImageViews,
 * an AppCompatTextView and a FrameLayout found by id. Unlike ItemGroupMemberBinding, it also
 * requires an aciv_close view. inflate builds the layout and passes it to bind, which checks the
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupMember48pxBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView acivClose;

  public final AppCompatImageView acivMemberAvator;

  public final AppCompatTextView actvGroupManagerMemberName;

  public final FrameLayout flContainer;

  public ItemGroupMember48pxBinding(ConstraintLayout rootView,
      AppCompatImageView acivClose, AppCompatImageView acivMemberAvator,
      AppCompatTextView actvGroupManagerMemberName, FrameLayout flContainer) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivMemberAvator = acivMemberAvator;
    this.actvGroupManagerMemberName = actvGroupManagerMemberName;
    this.flContainer = flContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGroupMember48pxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the view returned is the layout root that bind needs;
   * parent.addView runs only when attachToParent is true, and fails if parent is null.
   */
  public static ItemGroupMember48pxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_48px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so the id reported on failure is always the one just
   * looked up.
   */
  public static ItemGroupMember48pxBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // aciv_close is checked first, so if both it and fl_container are absent, the message names
      // aciv_close.
      id = R.id.aciv_close;
      AppCompatImageView acivClose = rootView.findViewById(id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      AppCompatImageView acivMemberAvator = rootView.findViewById(id);
      if (acivMemberAvator == null) {
        break missingId;
      }

      id = R.id.actv_group_manager_member_name;
      AppCompatTextView actvGroupManagerMemberName = rootView.findViewById(id);
      if (actvGroupManagerMemberName == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ItemGroupMember48pxBinding((ConstraintLayout) rootView, acivClose, acivMemberAvator,
          actvGroupManagerMemberName, flContainer);
    }
    // For example, if fl_container is absent, id holds R.id.fl_container and the resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
