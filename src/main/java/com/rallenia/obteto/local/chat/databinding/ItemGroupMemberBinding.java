/*
 * Binds the item_group_member layout, a ConstraintLayout root with an avatar image, a name text
 * and a FrameLayout container, to typed fields. It matches ItemGroupMember48pxBinding except that
 * it has no close image, so bind resolves three children instead of four. The path is the same:
 * inflate detached, attach on request, then look up each required child and throw at the first
 * absent one.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivMemberAvator;

  @NonNull
  public final AppCompatTextView actvGroupManagerMemberName;

  @NonNull
  public final FrameLayout flContainer;

  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivMemberAvator,
      @NonNull AppCompatTextView actvGroupManagerMemberName, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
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
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // params. The explicit addView does the attach when asked.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure path below can name the view. For
      // example, a missing fl_container is reported only after the avatar and name have both
      // resolved.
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

      return new ItemGroupMemberBinding((ConstraintLayout) rootView, acivMemberAvator,
          actvGroupManagerMemberName, flContainer);
    }
    // Reachable only by a break. getResourceName needs id to be a defined resource, which each
    // R.id constant assigned above is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
