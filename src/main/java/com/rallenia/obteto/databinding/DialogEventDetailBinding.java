/*
 * Binds the views of the dialog_event_detail layout to typed fields so callers can reach them
 * without repeated ID lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor. The root must be a RelativeLayout, and it fills both rootView and rlRoot. A missing
 * child ends binding with a NullPointerException that names its ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogEventDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to RelativeLayout before storing it,
   * so this type holds for every instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final AppCompatButton btDone;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivActionRulesArrow;

  @NonNull
  public final AppCompatImageView ivJoinNumberArrow;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rlActionRules;

  @NonNull
  public final RelativeLayout rlJoinNumber;

  /**
   * Same object as rootView: bind assigns the cast root here and looks up no child for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTip;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it stores each view as given. Many parameters share a type (seven
   * TextView, three AppCompatImageView, five RelativeLayout counting the root), so the argument
   * order in bind must match this list exactly, or fields are swapped with no error.
   */
  private DialogEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgStickerCd, @NonNull AppCompatButton btDone,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivActionRulesArrow,
      @NonNull AppCompatImageView ivJoinNumberArrow, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout rlActionRules, @NonNull RelativeLayout rlJoinNumber,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTip,
      @NonNull TextView tvEventContent, @NonNull TextView tvEventTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgStickerCd = bgStickerCd;
    this.btDone = btDone;
    this.fragmentContainer = fragmentContainer;
    this.ivActionRulesArrow = ivActionRulesArrow;
    this.ivJoinNumberArrow = ivJoinNumberArrow;
    this.ivMore = ivMore;
    this.rlActionRules = rlActionRules;
    this.rlJoinNumber = rlJoinNumber;
    this.rlRoot = rlRoot;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTip = tvEndTimeTip;
    this.tvEventContent = tvEventContent;
    this.tvEventTitle = tvEventTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTip = tvLocationTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places getRoot in a window or view itself.
   */
  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root, and attaching happens separately, so
    // bind gets the same root either way. When attachToParent is true, parent must be non-null, or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so after a break out of this labelled
    // block, id names the view that was missing. Only the first missing view, in this order, is
    // reported. For example, if tv_location is absent, every earlier lookup succeeds, id is
    // R.id.tv_location at the break, and the message names that ID.
    missingId: {
      id = R.id.bg_sticker_cd;
      // findChildViewById returns null when no view with this ID is found. A view with this ID but
      // of another class throws ClassCastException at this assignment instead.
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.bt_done;
      AppCompatButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_action_rules_arrow;
      AppCompatImageView ivActionRulesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRulesArrow == null) {
        break missingId;
      }

      id = R.id.iv_join_number_arrow;
      AppCompatImageView ivJoinNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNumberArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_action_rules;
      RelativeLayout rlActionRules = ViewBindings.findChildViewById(rootView, id);
      if (rlActionRules == null) {
        break missingId;
      }

      id = R.id.rl_join_number;
      RelativeLayout rlJoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is left unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_tip;
      TextView tvEndTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_event_content;
      TextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventContent == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new DialogEventDetailBinding((RelativeLayout) rootView, bgStickerCd, btDone,
          fragmentContainer, ivActionRulesArrow, ivJoinNumberArrow, ivMore, rlActionRules,
          rlJoinNumber, rlRoot, tvEndTime, tvEndTimeTip, tvEventContent, tvEventTitle, tvLocation,
          tvLocationTip, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
