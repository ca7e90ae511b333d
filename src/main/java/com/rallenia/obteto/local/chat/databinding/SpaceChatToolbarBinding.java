/*
 * Holds typed references to sixteen children of the space_chat_toolbar layout under a
 * RelativeLayout root: image views, text views, left and right containers, a profile header and a
 * divider. inflate builds the tree and hands the root to bind, which resolves each child by id in
 * declaration order and constructs the binding only when all are present. Any single absence
 * aborts the whole bind with one NullPointerException, so the layout must keep every one of these
 * ids. Fields are public and final and are read directly by callers.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

public final class SpaceChatToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IdProfileHeaderView, so the view under ivCenterProfile in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final IdProfileHeaderView ivCenterProfile;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNotDisturb;

  @NonNull
  public final AppCompatImageView ivNotDisturbGroup;

  @NonNull
  public final AppCompatImageView ivRightIcon0;

  @NonNull
  public final AppCompatImageView ivRightIcon1;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutLeftBtn;

  @NonNull
  public final FrameLayout layoutLeftBtnContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameGroup;

  @NonNull
  public final AppCompatTextView tvNameGroupCount;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Despite its tv prefix this field is an AppCompatImageView, the same type bind assigns it.
   */
  @NonNull
  public final AppCompatImageView tvUnreadCountIcon;

  /**
   * Declared as a plain View, so any view class placed under v_divider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order as the fields.
   */
  private SpaceChatToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull IdProfileHeaderView ivCenterProfile, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNotDisturb, @NonNull AppCompatImageView ivNotDisturbGroup,
      @NonNull AppCompatImageView ivRightIcon0, @NonNull AppCompatImageView ivRightIcon1,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout layoutLeftBtn,
      @NonNull FrameLayout layoutLeftBtnContainer, @NonNull LinearLayout rightContainer,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameGroup,
      @NonNull AppCompatTextView tvNameGroupCount, @NonNull TextView tvUnreadCount,
      @NonNull AppCompatImageView tvUnreadCountIcon, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCenterProfile = ivCenterProfile;
    this.ivClose = ivClose;
    this.ivNotDisturb = ivNotDisturb;
    this.ivNotDisturbGroup = ivNotDisturbGroup;
    this.ivRightIcon0 = ivRightIcon0;
    this.ivRightIcon1 = ivRightIcon1;
    this.ivVip = ivVip;
    this.layoutLeftBtn = layoutLeftBtn;
    this.layoutLeftBtnContainer = layoutLeftBtnContainer;
    this.rightContainer = rightContainer;
    this.tvName = tvName;
    this.tvNameGroup = tvNameGroup;
    this.tvNameGroupCount = tvNameGroupCount;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUnreadCountIcon = tvUnreadCountIcon;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other inflate methods, parent only supplies layout params during inflation; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.space_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup; when a lookup returns null the break skips the return
    // with id still holding that id, which the code after the block converts to a name.
    missingId: {
      id = R.id.ivCenterProfile;
      IdProfileHeaderView ivCenterProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterProfile == null) {
        break missingId;
      }

      // Resource ids mix underscore names such as iv_close and tv_name with camelCase ones while
      // the fields are all camelCase, so renaming an id in the layout means renaming the matching
      // R.id reference here as well.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNotDisturb;
      AppCompatImageView ivNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivNotDisturb == null) {
        break missingId;
      }

      id = R.id.ivNotDisturbGroup;
      AppCompatImageView ivNotDisturbGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNotDisturbGroup == null) {
        break missingId;
      }

      id = R.id.ivRightIcon0;
      AppCompatImageView ivRightIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon0 == null) {
        break missingId;
      }

      id = R.id.ivRightIcon1;
      AppCompatImageView ivRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon1 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutLeftBtn;
      LinearLayout layoutLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBtn == null) {
        break missingId;
      }

      id = R.id.layoutLeftBtnContainer;
      FrameLayout layoutLeftBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBtnContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_group;
      AppCompatTextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.tv_name_group_count;
      AppCompatTextView tvNameGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroupCount == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvUnreadCountIcon;
      // The generic lookup casts to the declared variable type, so a view under tvUnreadCountIcon
      // that is not an AppCompatImageView throws ClassCastException instead of the missing-view
      // exception.
      AppCompatImageView tvUnreadCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCountIcon == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, so swapping two AppCompatImageView or AppCompatTextView arguments would still
      // compile but bind the wrong views.
      return new SpaceChatToolbarBinding((RelativeLayout) rootView, ivCenterProfile, ivClose,
          ivNotDisturb, ivNotDisturbGroup, ivRightIcon0, ivRightIcon1, ivVip, layoutLeftBtn,
          layoutLeftBtnContainer, rightContainer, tvName, tvNameGroup, tvNameGroupCount,
          tvUnreadCount, tvUnreadCountIcon, vDivider);
    }
    // Example: if tv_name_group is the first id that cannot be found, id still equals
    // R.id.tv_name_group and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
