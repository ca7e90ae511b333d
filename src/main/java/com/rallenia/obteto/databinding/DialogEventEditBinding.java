/*
 * Binds the views of the dialog_event_edit layout to typed fields, including two EditText inputs,
 * a ConstraintLayout held in rlContent, and several row groups with their arrows and text. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up twenty-one required
 * children by ID in a fixed order, casts the root for rlRoot, and passes all of them to the
 * private constructor. The root must be a RelativeLayout. The first missing child, in lookup
 * order, ends binding with a NullPointerException that names its ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogEventEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout before it reaches the constructor,
   * so the type always holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final AppCompatButton btDone;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivActionArrow;

  @NonNull
  public final AppCompatImageView ivEndTimeArrow;

  @NonNull
  public final AppCompatImageView ivJoinNumberArrow;

  @NonNull
  public final RelativeLayout rlActionGroup;

  /**
   * Typed as ConstraintLayout, unlike the other rl fields. The rl_content view in the layout must
   * be a ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlEndTimeGroup;

  /**
   * Same object as rootView: bind assigns the cast root here and does no lookup for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvEndTimeTip;

  @NonNull
  public final TextView tvTakePhotoTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * This field and the four after it are the last constructor parameters and the last lookups in
   * bind. The field list, the constructor and the call in bind must stay in the same order.
   */
  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final RelativeLayout rlJoinNumberGroup;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJoinNumber;

  /**
   * Only bind calls this. Many parameters share a type (eight TextView, four AppCompatImageView,
   * two EditText, six RelativeLayout counting the root), so an argument out of place in bind still
   * compiles and quietly wires the wrong view to a field.
   */
  private DialogEventEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgStickerCd, @NonNull AppCompatButton btDone,
      @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivActionArrow,
      @NonNull AppCompatImageView ivEndTimeArrow, @NonNull AppCompatImageView ivJoinNumberArrow,
      @NonNull RelativeLayout rlActionGroup, @NonNull ConstraintLayout rlContent,
      @NonNull RelativeLayout rlEndTimeGroup, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContentTip, @NonNull TextView tvEndTimeTip,
      @NonNull TextView tvTakePhotoTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip, @NonNull AppCompatImageView ivClear, @NonNull RelativeLayout rlJoinNumberGroup, @NonNull TextView tvAction, @NonNull TextView tvEndTime, @NonNull TextView tvJoinNumber) {
    this.rootView = rootView;
    this.bgStickerCd = bgStickerCd;
    this.btDone = btDone;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.fragmentContainer = fragmentContainer;
    this.ivActionArrow = ivActionArrow;
    this.ivEndTimeArrow = ivEndTimeArrow;
    this.ivJoinNumberArrow = ivJoinNumberArrow;
    this.rlActionGroup = rlActionGroup;
    this.rlContent = rlContent;
    this.rlEndTimeGroup = rlEndTimeGroup;
    this.rlRoot = rlRoot;
    this.tvContentTip = tvContentTip;
    this.tvEndTimeTip = tvEndTimeTip;
    this.tvTakePhotoTip = tvTakePhotoTip;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.ivClear = ivClear;
    this.rlJoinNumberGroup = rlJoinNumberGroup;
    this.tvAction = tvAction;
    this.tvEndTime = tvEndTime;
    this.tvJoinNumber = tvJoinNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot where it is needed.
   */
  @NonNull
  public static DialogEventEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root, and attaching is done by hand, so bind
    // sees the same root in both cases. attachToParent set to true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_event_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break out of this labelled block it holds the missing
    // view's ID. For example, if et_title is absent, bgStickerCd, btDone and etContent are found,
    // id is R.id.et_title at the break, and the exception names it. Later lookups never run, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.bt_done;
      AppCompatButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_content;
      // A null result means no view with this ID was found. A view with this ID that is not an
      // EditText throws ClassCastException here instead.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_action_arrow;
      AppCompatImageView ivActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_end_time_arrow;
      AppCompatImageView ivEndTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_join_number_arrow;
      AppCompatImageView ivJoinNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNumberArrow == null) {
        break missingId;
      }

      id = R.id.rl_action_group;
      RelativeLayout rlActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlActionGroup == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_end_time_group;
      RelativeLayout rlEndTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTimeGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id keeps its last value. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_end_time_tip;
      TextView tvEndTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_take_photo_tip;
      TextView tvTakePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_join_number_group;
      RelativeLayout rlJoinNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinNumberGroup == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_join_number;
      TextView tvJoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their views. The arguments follow the
      // constructor's parameter order.
      return new DialogEventEditBinding((RelativeLayout) rootView, bgStickerCd, btDone, etContent,
          etTitle, fragmentContainer, ivActionArrow, ivEndTimeArrow, ivJoinNumberArrow,
          rlActionGroup, rlContent, rlEndTimeGroup, rlRoot, tvContentTip, tvEndTimeTip,
          tvTakePhotoTip, tvTitle, tvTitleTip, ivClear, rlJoinNumberGroup, tvAction, tvEndTime, tvJoinNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
