/*
 * Binds the item_group_member_48px layout: a ConstraintLayout root holding a close image, an
 * avatar image, a name text and a FrameLayout container. Both inflate overloads inflate without
 * attaching, add the root to the parent if asked, and then call bind. bind resolves the four
 * children in declaration order and, at the first absent one, throws with that id's resource name.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ItemGroupMember48pxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivMemberAvator;

  @NonNull
  public final AppCompatTextView actvGroupManagerMemberName;

  @NonNull
  public final FrameLayout flContainer;

  private ItemGroupMember48pxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatImageView acivMemberAvator,
      @NonNull AppCompatTextView actvGroupManagerMemberName, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.acivMemberAvator = acivMemberAvator;
    this.actvGroupManagerMemberName = actvGroupManagerMemberName;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMember48pxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMember48pxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // one-argument inflate passes null and false, so it returns a detached root with no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.item_group_member_48px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMember48pxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The close image is resolved first, so a layout lacking both it and the avatar is reported
      // as missing aciv_close.
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      AppCompatImageView acivMemberAvator = ViewBindings.findChildViewById(rootView, id);
      if (acivMemberAvator == null) {
        break missingId;
      }

      id = R.id.actv_group_manager_member_name;
      AppCompatTextView actvGroupManagerMemberName = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupManagerMemberName == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Calling bind on a root of another type
      // fails here with ClassCastException, after all four lookups have succeeded.
      return new ItemGroupMember48pxBinding((ConstraintLayout) rootView, acivClose, acivMemberAvator,
          actvGroupManagerMemberName, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
