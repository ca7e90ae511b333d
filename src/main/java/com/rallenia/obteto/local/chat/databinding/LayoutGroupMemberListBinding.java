/*
 * Binds layout_group_member_list, a ConstraintLayout root with an AppCompatTextView and a
 * RecyclerView. inflate passes the inflated root to bind. bind looks up actv_view_all and then
 * group_member, throws on the first one missing, and stores both for callers.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class LayoutGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camelCase form of R.id.actv_view_all.
   */
  @NonNull
  public final AppCompatTextView actvViewAll;

  /**
   * groupMember is final yet declared after the methods; Java allows this because this constructor
   * assigns it exactly once.
   */
  private LayoutGroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvViewAll, @NonNull RecyclerView groupMember) {
    this.rootView = rootView;
    this.actvViewAll = actvViewAll;
    this.groupMember = groupMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the ConstraintLayout root itself is returned, which bind then casts.
    View root = inflater.inflate(R.layout.layout_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupMemberListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actv_view_all;
      AppCompatTextView actvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (actvViewAll == null) {
        break missingId;
      }

      id = R.id.group_member;
      RecyclerView groupMember = ViewBindings.findChildViewById(rootView, id);
      if (groupMember == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed.
      return new LayoutGroupMemberListBinding((ConstraintLayout) rootView, actvViewAll, groupMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Set only in the constructor; it holds the RecyclerView found under R.id.group_member.
   */
  @NonNull
  public final RecyclerView groupMember;
}
