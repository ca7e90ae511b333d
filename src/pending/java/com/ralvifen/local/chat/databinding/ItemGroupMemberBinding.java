/*
 * Binds the item_group_member layout: a ConstraintLayout root with an avatar AppCompatImageView, a
 * name AppCompatTextView and a FrameLayout container, each found by id. It requires the same ids
 * as ItemGroupMember48pxBinding except aciv_close. inflate builds the layout and delegates to
 * bind, which throws a NullPointerException naming the first id it cannot find.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView acivMemberAvator;

  public final AppCompatTextView actvGroupManagerMemberName;

  public final FrameLayout flContainer;

  public ItemGroupMemberBinding(ConstraintLayout rootView,
      AppCompatImageView acivMemberAvator,
      AppCompatTextView actvGroupManagerMemberName, FrameLayout flContainer) {
    this.rootView = rootView;
    this.acivMemberAvator = acivMemberAvator;
    this.actvGroupManagerMemberName = actvGroupManagerMemberName;
    this.flContainer = flContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGroupMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the returned view is the layout root; adding it to
   * parent happens only when attachToParent is true, and a null parent then fails.
   */
  public static ItemGroupMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three ids are checked in the order below; a null rootView throws at the first
   * findViewById.
   */
  public static ItemGroupMemberBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // The cast to ConstraintLayout happens only after all three children are found.
      return new ItemGroupMemberBinding((ConstraintLayout) rootView, acivMemberAvator,
          actvGroupManagerMemberName, flContainer);
    }
    // For example, if actv_group_manager_member_name is absent, the avatar lookup has passed, id
    // holds that name's id, and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
