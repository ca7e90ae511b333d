/*
 * Binds the item_group_member_horizontal layout: a ConstraintLayout root with two
 * AppCompatImageViews, two AppCompatTextViews and a FrameLayout, each found by id. inflate builds
 * the layout, optionally adds it to a parent, and passes the root to bind. bind checks the five
 * ids in order, throws a NullPointerException naming the first one missing, and otherwise builds
 * the binding with the root cast to ConstraintLayout.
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

public final class ItemGroupMemberHorizontalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under aciv_checked_btn, which is the first id bind checks.
   */
  public final AppCompatImageView acivCheckedBtn;

  public final AppCompatImageView acivMemberAvator;

  public final AppCompatTextView actvMemberName;

  public final FrameLayout endArea;

  public final AppCompatTextView tvGroupMemberContent;

  public ItemGroupMemberHorizontalBinding(ConstraintLayout rootView,
      AppCompatImageView acivCheckedBtn, AppCompatImageView acivMemberAvator,
      AppCompatTextView actvMemberName, FrameLayout endArea,
      AppCompatTextView tvGroupMemberContent) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.acivMemberAvator = acivMemberAvator;
    this.actvMemberName = actvMemberName;
    this.endArea = endArea;
    this.tvGroupMemberContent = tvGroupMemberContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGroupMemberHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the layout root rather than parent; the view is
   * added to parent afterwards, and only when attachToParent is true.
   */
  public static ItemGroupMemberHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws at the first lookup, and the first id that is absent ends the search.
   */
  public static ItemGroupMemberHorizontalBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = rootView.findViewById(id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      AppCompatImageView acivMemberAvator = rootView.findViewById(id);
      if (acivMemberAvator == null) {
        break missingId;
      }

      id = R.id.actv_member_name;
      AppCompatTextView actvMemberName = rootView.findViewById(id);
      if (actvMemberName == null) {
        break missingId;
      }

      id = R.id.end_area;
      FrameLayout endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.tv_group_member_content;
      AppCompatTextView tvGroupMemberContent = rootView.findViewById(id);
      if (tvGroupMemberContent == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type throws ClassCastException after all five
      // lookups succeed.
      return new ItemGroupMemberHorizontalBinding((ConstraintLayout) rootView, acivCheckedBtn,
          acivMemberAvator, actvMemberName, endArea, tvGroupMemberContent);
    }
    // For example, if end_area is missing, the three views before it were found, id holds
    // R.id.end_area, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
