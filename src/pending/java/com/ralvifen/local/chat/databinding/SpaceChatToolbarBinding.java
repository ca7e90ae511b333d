/*
 * Gives direct access to the views of the space_chat_toolbar layout: a RelativeLayout root and
 * nineteen descendants found by id. Both inflate overloads create the tree and pass it to bind.
 * bind resolves every id in a fixed sequence, casts each result to its field type and only then
 * builds the object. Because every field is final and marked non-null, a layout that lacks any one
 * of these ids cannot produce a binding. Instead bind throws a NullPointerException that names the
 * first absent id.
 */
package com.ralvifen.local.chat.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class SpaceChatToolbarBinding implements ViewBinding {
  /**
   * The inflated top view, returned unchanged by getRoot. The other nineteen fields are all found
   * beneath or at it by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flCenterProfile;

  @NonNull
  public final RoundedImageView ivCenterProfile;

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
  public final AppCompatImageView ivUserSpaceUpdate;

  @NonNull
  public final LinearLayout layoutLeftBtn;

  @NonNull
  public final FrameLayout layoutLeftBtnContainer;

  @NonNull
  public final ConstraintLayout llUserStatusGroup;

  @NonNull
  public final LinearLayout llUserStatusNew;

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

  @NonNull
  public final AppCompatImageView tvUnreadCountIcon;

  /**
   * The only field whose lookup has no cast, so a view of any class with this id satisfies it.
   */
  @NonNull
  public final View vDivider;

  public SpaceChatToolbarBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flCenterProfile, @NonNull RoundedImageView ivCenterProfile,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNotDisturb,
      @NonNull AppCompatImageView ivNotDisturbGroup, @NonNull AppCompatImageView ivRightIcon0,
      @NonNull AppCompatImageView ivRightIcon1, @NonNull AppCompatImageView ivUserSpaceUpdate,
      @NonNull LinearLayout layoutLeftBtn, @NonNull FrameLayout layoutLeftBtnContainer,
      @NonNull ConstraintLayout llUserStatusGroup, @NonNull LinearLayout llUserStatusNew,
      @NonNull LinearLayout rightContainer, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameGroup, @NonNull AppCompatTextView tvNameGroupCount,
      @NonNull TextView tvUnreadCount, @NonNull AppCompatImageView tvUnreadCountIcon,
      @NonNull View vDivider) {
    this.root = root;
    this.flCenterProfile = flCenterProfile;
    this.ivCenterProfile = ivCenterProfile;
    this.ivClose = ivClose;
    this.ivNotDisturb = ivNotDisturb;
    this.ivNotDisturbGroup = ivNotDisturbGroup;
    this.ivRightIcon0 = ivRightIcon0;
    this.ivRightIcon1 = ivRightIcon1;
    this.ivUserSpaceUpdate = ivUserSpaceUpdate;
    this.layoutLeftBtn = layoutLeftBtn;
    this.layoutLeftBtnContainer = layoutLeftBtnContainer;
    this.llUserStatusGroup = llUserStatusGroup;
    this.llUserStatusNew = llUserStatusNew;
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
    return root;
  }

  @NonNull
  public static SpaceChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller wants attaching. With true, the
    // inflater would return the parent instead of the new root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R$layout.space_chat_toolbar, parent, false);
    if (attachToParent) {
      // Manual attach after inflating. This requires a non-null parent whenever attachToParent is
      // true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceChatToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being resolved. On a break it keeps the id that failed, so the error message
    // can name it.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only a
    // full pass reaches the return inside.
    missingId: {
      // Lookups follow the constructor's parameter order. If, say, both iv_close and tv_name were
      // missing, iv_close is checked earlier and would be the one named.
      id = R$id.fl_center_profile;
      FrameLayout flCenterProfile = (FrameLayout) rootView.findViewById(id);
      if (flCenterProfile == null) {
        break missingId;
      }

      id = R$id.ivCenterProfile;
      // A view that exists under this id but is not a RoundedImageView fails here with
      // ClassCastException, not with the missing-id message.
      RoundedImageView ivCenterProfile = (RoundedImageView) rootView.findViewById(id);
      if (ivCenterProfile == null) {
        break missingId;
      }

      id = R$id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.ivNotDisturb;
      AppCompatImageView ivNotDisturb = (AppCompatImageView) rootView.findViewById(id);
      if (ivNotDisturb == null) {
        break missingId;
      }

      id = R$id.ivNotDisturbGroup;
      AppCompatImageView ivNotDisturbGroup = (AppCompatImageView) rootView.findViewById(id);
      if (ivNotDisturbGroup == null) {
        break missingId;
      }

      id = R$id.ivRightIcon0;
      AppCompatImageView ivRightIcon0 = (AppCompatImageView) rootView.findViewById(id);
      if (ivRightIcon0 == null) {
        break missingId;
      }

      id = R$id.ivRightIcon1;
      AppCompatImageView ivRightIcon1 = (AppCompatImageView) rootView.findViewById(id);
      if (ivRightIcon1 == null) {
        break missingId;
      }

      id = R$id.iv_user_space_update;
      AppCompatImageView ivUserSpaceUpdate = (AppCompatImageView) rootView.findViewById(id);
      if (ivUserSpaceUpdate == null) {
        break missingId;
      }

      id = R$id.layoutLeftBtn;
      LinearLayout layoutLeftBtn = (LinearLayout) rootView.findViewById(id);
      if (layoutLeftBtn == null) {
        break missingId;
      }

      id = R$id.layoutLeftBtnContainer;
      FrameLayout layoutLeftBtnContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutLeftBtnContainer == null) {
        break missingId;
      }

      id = R$id.ll_user_status_group;
      // This lookup expects a ConstraintLayout while the neighbouring containers are LinearLayout
      // or FrameLayout. Changing the container type in the layout means changing this cast and the
      // field type together.
      ConstraintLayout llUserStatusGroup = (ConstraintLayout) rootView.findViewById(id);
      if (llUserStatusGroup == null) {
        break missingId;
      }

      id = R$id.ll_user_status_new;
      LinearLayout llUserStatusNew = (LinearLayout) rootView.findViewById(id);
      if (llUserStatusNew == null) {
        break missingId;
      }

      id = R$id.rightContainer;
      LinearLayout rightContainer = (LinearLayout) rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R$id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R$id.tv_name_group;
      AppCompatTextView tvNameGroup = (AppCompatTextView) rootView.findViewById(id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R$id.tv_name_group_count;
      AppCompatTextView tvNameGroupCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvNameGroupCount == null) {
        break missingId;
      }

      id = R$id.tvUnreadCount;
      TextView tvUnreadCount = (TextView) rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R$id.tvUnreadCountIcon;
      AppCompatImageView tvUnreadCountIcon = (AppCompatImageView) rootView.findViewById(id);
      if (tvUnreadCountIcon == null) {
        break missingId;
      }

      id = R$id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nineteen lookups succeed. A root of
      // another type therefore fails here, after the child checks have passed.
      return new SpaceChatToolbarBinding((RelativeLayout) rootView, flCenterProfile,
          ivCenterProfile, ivClose, ivNotDisturb, ivNotDisturbGroup, ivRightIcon0, ivRightIcon1,
          ivUserSpaceUpdate, layoutLeftBtn, layoutLeftBtnContainer, llUserStatusGroup, llUserStatusNew,
          rightContainer, tvName, tvNameGroup, tvNameGroupCount, tvUnreadCount, tvUnreadCountIcon,
          vDivider);
    }
    // Runs only after a break. The numeric id is resolved to its package:type/name form so the
    // exception points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
