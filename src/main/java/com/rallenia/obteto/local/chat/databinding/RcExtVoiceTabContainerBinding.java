/*
 * Binds the rc_ext_voice_tab_container layout, a ConstraintLayout holding voice-recording widgets:
 * image views, three RecycleLottieAnimatorView animations, two RelativeLayout containers and five
 * text views, fourteen children in all. Callers reach it through either inflate overload or by
 * passing an already inflated view to bind. bind resolves each child by ID in declaration order
 * and returns a holder whose public fields are never null. If any child is absent, it throws a
 * NullPointerException that names the resource of the first missing ID instead of returning a
 * partial holder.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class RcExtVoiceTabContainerBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot so hosts can add it to a window or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconRedPoint;

  @NonNull
  public final ImageView iconVoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVoiceBg;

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

  private RcExtVoiceTabContainerBinding(@NonNull ConstraintLayout rootView,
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
    // Passes a null parent and false, which suits views whose layout params are set later by
    // whatever adds them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtVoiceTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done manually below, so the view handed
    // to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.rc_ext_voice_tab_container, parent, false);
    // When true, parent must be non-null; the @Nullable parameter only permits null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtVoiceTabContainerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that failed. For example, if
    // icon_voice is absent, id stays R.id.icon_voice, the remaining twelve lookups are skipped,
    // and the message names icon_voice.
    int id;
    // Breaking out of this label is the single failure path. Reaching the return at its end means
    // every required view was present.
    missingId: {
      id = R.id.icon_red_point;
      // findChildViewById searches only the descendants of rootView and returns null when no
      // descendant has the ID.
      ShapeableImageView iconRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconRedPoint == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      ImageView iconVoice = ViewBindings.findChildViewById(rootView, id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      RecycleLottieAnimatorView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_record;
      RelativeLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.ll_voice_input;
      RelativeLayout llVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceInput == null) {
        break missingId;
      }

      id = R.id.lottie_voice_window_left;
      // Both animation views share one class and are told apart only by their IDs, so the left and
      // right fields follow whatever the layout assigns to those IDs.
      RecycleLottieAnimatorView lottieVoiceWindowLeft = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceWindowLeft == null) {
        break missingId;
      }

      id = R.id.lottie_voice_window_right;
      RecycleLottieAnimatorView lottieVoiceWindowRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceWindowRight == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_h;
      TextView tvBgH = ViewBindings.findChildViewById(rootView, id);
      if (tvBgH == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_input;
      TextView tvVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceInput == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout. Binding a view of another type throws
      // ClassCastException here even when every child exists.
      return new RcExtVoiceTabContainerBinding((ConstraintLayout) rootView, iconRedPoint, iconVoice,
          ivClose, ivVoiceBg, layoutBg, layoutRecord, llVoiceInput, lottieVoiceWindowLeft,
          lottieVoiceWindowRight, tvBg, tvBgH, tvRecordTip, tvTime, tvVoiceInput);
    }
    // Turns the integer ID into a readable resource name for the message, so a failure points at
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
