/*
 * Wraps rc_ext_voice_click_tab_container, a ConstraintLayout holding a red-point image, a lottie
 * animator view, a RelativeLayout and six text views. inflate builds the tree and optionally
 * attaches it to a parent. bind requires all nine children, looks them up in a fixed order, and
 * throws with the id of the first one not found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.RootBinding;

public final class RcExtVoiceClickTabContainerBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconRedPoint;

  /**
   * Typed as RecycleLottieAnimatorView, so the view with id layout_bg must be of that class, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RecycleLottieAnimatorView layoutBg;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBgH;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceInput;

  public RcExtVoiceClickTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconRedPoint, @NonNull RecycleLottieAnimatorView layoutBg,
      @NonNull RelativeLayout layoutRecord, @NonNull TextView tvBg, @NonNull TextView tvBgH,
      @NonNull TextView tvCancel, @NonNull TextView tvSend, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceInput) {
    this.rootView = rootView;
    this.iconRedPoint = iconRedPoint;
    this.layoutBg = layoutBg;
    this.layoutRecord = layoutRecord;
    this.tvBg = tvBg;
    this.tvBgH = tvBgH;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvVoiceInput = tvVoiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtVoiceClickTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtVoiceClickTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // adding it; when attachToParent is true, addView is called on parent, which then must not be
    // null.
    View root = inflater.inflate(R.layout.rc_ext_voice_click_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtVoiceClickTabContainerBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so after a break it holds the id that was missing.
    int id;
    missingId: {
      // The order decides only which id the message names: icon_red_point, layout_bg,
      // layout_record, then tv_bg, tv_bg_h, tv_cancel, tv_send, tv_time and tv_voice_input. For
      // example, if tv_cancel and tv_time are both absent, tv_cancel is reported.
      id = R.id.icon_red_point;
      ShapeableImageView iconRedPoint = rootView.findViewById(id);
      if (iconRedPoint == null) {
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

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_h;
      TextView tvBgH = rootView.findViewById(id);
      if (tvBgH == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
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

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the root isn't a ConstraintLayout.
      return new RcExtVoiceClickTabContainerBinding((ConstraintLayout) rootView, iconRedPoint,
          layoutBg, layoutRecord, tvBg, tvBgH, tvCancel, tvSend, tvTime, tvVoiceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
