/*
 * Holds typed references to the views of the rc_ext_voice_tab_container layout, whose root is a
 * ConstraintLayout. The fourteen views found under it by id are a ShapeableImageView, three
 * ImageViews, two RelativeLayouts, three RecycleLottieAnimatorView instances and five TextViews.
 * inflate builds the tree and passes it to bind. bind searches each id in alphabetical order and
 * returns the binding only when every view is found; otherwise it throws NullPointerException
 * naming the missing id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.pp;

/**
 * Unlike the map tab bindings, getRoot here returns a ConstraintLayout, and bind casts the given
 * root to that type.
 */
public final class RcExtVoiceTabContainerBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconRedPoint;

  @NonNull
  public final ImageView iconVoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVoiceBg;

  /**
   * Typed as RecycleLottieAnimatorView, not as a layout class, even though its id is layout_bg.
   */
  @NonNull
  public final RecycleLottieAnimatorView layoutBg;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final RelativeLayout llVoiceInput;

  @NonNull
  public final RecycleLottieAnimatorView lottieVoiceWindowLeft;

  @NonNull
  public final RecycleLottieAnimatorView lottieVoiceWindowRight;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBgH;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceInput;

  /**
   * Stores each view as given. The NonNull annotations are not checked at run time, so callers
   * other than bind must pass non-null views from one tree.
   */
  public RcExtVoiceTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconRedPoint, @NonNull ImageView iconVoice,
      @NonNull ImageView ivClose, @NonNull ImageView ivVoiceBg,
      @NonNull RecycleLottieAnimatorView layoutBg, @NonNull RelativeLayout layoutRecord,
      @NonNull RelativeLayout llVoiceInput,
      @NonNull RecycleLottieAnimatorView lottieVoiceWindowLeft,
      @NonNull RecycleLottieAnimatorView lottieVoiceWindowRight, @NonNull TextView tvBg,
      @NonNull TextView tvBgH, @NonNull TextView tvRecordTip, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceInput) {
    this.rootView = rootView;
    this.iconRedPoint = iconRedPoint;
    this.iconVoice = iconVoice;
    this.ivClose = ivClose;
    this.ivVoiceBg = ivVoiceBg;
    this.layoutBg = layoutBg;
    this.layoutRecord = layoutRecord;
    this.llVoiceInput = llVoiceInput;
    this.lottieVoiceWindowLeft = lottieVoiceWindowLeft;
    this.lottieVoiceWindowRight = lottieVoiceWindowRight;
    this.tvBg = tvBg;
    this.tvBgH = tvBgH;
    this.tvRecordTip = tvRecordTip;
    this.tvTime = tvTime;
    this.tvVoiceInput = tvVoiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtVoiceTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   * Inflating with attach set to false and then adding the root keeps the return value as the new
   * root rather than the parent.
   */
  @NonNull
  public static RcExtVoiceTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_voice_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches from icon_red_point to tv_voice_input in alphabetical order of id name, so the first
   * missing id in that order is the one reported. rootView must be a ConstraintLayout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static RcExtVoiceTabContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.icon_red_point;
      ShapeableImageView iconRedPoint = rootView.findViewById(id);
      if (iconRedPoint == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      ImageView iconVoice = rootView.findViewById(id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = rootView.findViewById(id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      RecycleLottieAnimatorView layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_record;
      RelativeLayout layoutRecord = rootView.findViewById(id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.ll_voice_input;
      RelativeLayout llVoiceInput = rootView.findViewById(id);
      if (llVoiceInput == null) {
        break missingId;
      }

      id = R.id.lottie_voice_window_left;
      RecycleLottieAnimatorView lottieVoiceWindowLeft = rootView.findViewById(id);
      if (lottieVoiceWindowLeft == null) {
        break missingId;
      }

      id = R.id.lottie_voice_window_right;
      RecycleLottieAnimatorView lottieVoiceWindowRight = rootView.findViewById(id);
      if (lottieVoiceWindowRight == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_h;
      TextView tvBgH = rootView.findViewById(id);
      if (tvBgH == null) {
        // For example, if tv_bg is found but tv_bg_h is not, this break fires with id equal to
        // R.id.tv_bg_h. tv_record_tip, tv_time and tv_voice_input are then never looked up.
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = rootView.findViewById(id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_input;
      TextView tvVoiceInput = rootView.findViewById(id);
      if (tvVoiceInput == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views.
      return new RcExtVoiceTabContainerBinding((ConstraintLayout) rootView, iconRedPoint, iconVoice,
          ivClose, ivVoiceBg, layoutBg, layoutRecord, llVoiceInput, lottieVoiceWindowLeft,
          lottieVoiceWindowRight, tvBg, tvBgH, tvRecordTip, tvTime, tvVoiceInput);
    }
    // Turns the stored id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
