/*
 * Binds the item_group_member_horizontal layout: a ConstraintLayout root with a checked image, a
 * UserOnlineStatusHeaderView avatar, a NickNameTextView name, a FrameLayout end area and a content
 * text. inflate builds the layout and hands it to bind, and bind also accepts roots inflated
 * elsewhere. bind resolves the five children in a fixed order and throws at the first absent one,
 * so every field of a returned binding is set.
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
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemGroupMemberHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  @NonNull
  public final UserOnlineStatusHeaderView acivMemberAvator;

  @NonNull
  public final NickNameTextView actvMemberName;

  @NonNull
  public final FrameLayout endArea;

  @NonNull
  public final AppCompatTextView tvGroupMemberContent;

  private ItemGroupMemberHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn,
      @NonNull UserOnlineStatusHeaderView acivMemberAvator,
      @NonNull NickNameTextView actvMemberName, @NonNull FrameLayout endArea,
      @NonNull AppCompatTextView tvGroupMemberContent) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.acivMemberAvator = acivMemberAvator;
    this.actvMemberName = actvMemberName;
    this.endArea = endArea;
    this.tvGroupMemberContent = tvGroupMemberContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false takes layout params from it. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_member_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.aciv_member_avator;
      // findChildViewById returns its result through a generic type. A view with this id but of
      // another class therefore throws ClassCastException on this assignment, before the null
      // check is reached.
      UserOnlineStatusHeaderView acivMemberAvator = ViewBindings.findChildViewById(rootView, id);
      if (acivMemberAvator == null) {
        break missingId;
      }

      id = R.id.actv_member_name;
      NickNameTextView actvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (actvMemberName == null) {
        break missingId;
      }

      id = R.id.end_area;
      FrameLayout endArea = ViewBindings.findChildViewById(rootView, id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.tv_group_member_content;
      AppCompatTextView tvGroupMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberContent == null) {
        break missingId;
      }

      return new ItemGroupMemberHorizontalBinding((ConstraintLayout) rootView, acivCheckedBtn,
          acivMemberAvator, actvMemberName, endArea, tvGroupMemberContent);
    }
    // For example, if the layout has the checked image, avatar and name but no end_area, the
    // fourth lookup breaks and the message names end_area. tv_group_member_content is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
