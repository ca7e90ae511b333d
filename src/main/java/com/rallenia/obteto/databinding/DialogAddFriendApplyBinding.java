/*
 * Binds the dialog_add_friend_apply layout to typed fields. inflate builds the view tree and hands
 * it to bind, which resolves eleven descendants by id in a fixed sequence. Lookups stop at the
 * first missing id, and bind throws a NullPointerException carrying that resource's name, so it
 * never builds a partly bound object. The root view is stored twice, as the root and as
 * contentContainer, and must be a ConstraintLayout for both casts to succeed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class DialogAddFriendApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton commitBtn;

  /**
   * Refers to the same object that getRoot() returns; bind takes it from the root instead of
   * searching for it by id.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LimitLengthEditView edtOtherRemark;

  @NonNull
  public final LimitLengthEditView edtSelfRemark;

  @NonNull
  public final AppCompatImageView imgSwitch;

  @NonNull
  public final LinearLayout llFindMailList;

  @NonNull
  public final TextView tvFillMailName;

  @NonNull
  public final TextView tvFindMailListName;

  @NonNull
  public final TextView tvSetRemark;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTopDescription;

  /**
   * Private, so only bind constructs this, and it does so only after every lookup has returned a
   * view.
   */
  private DialogAddFriendApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton commitBtn,
      @NonNull ConstraintLayout contentContainer, @NonNull LimitLengthEditView edtOtherRemark,
      @NonNull LimitLengthEditView edtSelfRemark, @NonNull AppCompatImageView imgSwitch,
      @NonNull LinearLayout llFindMailList, @NonNull TextView tvFillMailName,
      @NonNull TextView tvFindMailListName, @NonNull TextView tvSetRemark,
      @NonNull TextView tvShareTitle, @NonNull TextView tvTopDescription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commitBtn = commitBtn;
    this.contentContainer = contentContainer;
    this.edtOtherRemark = edtOtherRemark;
    this.edtSelfRemark = edtSelfRemark;
    this.imgSwitch = imgSwitch;
    this.llFindMailList = llFindMailList;
    this.tvFillMailName = tvFillMailName;
    this.tvFindMailListName = tvFindMailListName;
    this.tvSetRemark = tvSetRemark;
    this.tvShareTitle = tvShareTitle;
    this.tvTopDescription = tvTopDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached view whose root layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with attachToRoot true the inflater would return the parent, not
    // the dialog's root that bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_add_friend_apply, parent, false);
    // parent must be non-null whenever attachToParent is true; attaching happens before bind, so a
    // bind failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      MaterialButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      // There is no lookup here, because ViewBindings.findChildViewById searches only the root's
      // descendants and could never match the root's own id; the root is cast instead, and nothing
      // at this step can fail.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.edt_other_remark;
      LimitLengthEditView edtOtherRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherRemark == null) {
        break missingId;
      }

      id = R.id.edt_self_remark;
      LimitLengthEditView edtSelfRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfRemark == null) {
        break missingId;
      }

      id = R.id.img_switch;
      AppCompatImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.ll_find_mail_list;
      LinearLayout llFindMailList = ViewBindings.findChildViewById(rootView, id);
      if (llFindMailList == null) {
        break missingId;
      }

      id = R.id.tv_fill_mail_name;
      TextView tvFillMailName = ViewBindings.findChildViewById(rootView, id);
      if (tvFillMailName == null) {
        break missingId;
      }

      id = R.id.tv_find_mail_list_name;
      TextView tvFindMailListName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMailListName == null) {
        break missingId;
      }

      id = R.id.tv_set_remark;
      TextView tvSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemark == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_description;
      TextView tvTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDescription == null) {
        break missingId;
      }

      // The same cast root fills both the first and the fourth arguments.
      return new DialogAddFriendApplyBinding((ConstraintLayout) rootView, btnBack, commitBtn,
          contentContainer, edtOtherRemark, edtSelfRemark, imgSwitch, llFindMailList,
          tvFillMailName, tvFindMailListName, tvSetRemark, tvShareTitle, tvTopDescription);
    }
    // id names the first failed lookup; e.g. if btn_back and commit_btn resolve but
    // edt_other_remark does not, the message ends in id/edt_other_remark and the eight lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
