/*
 * Binds the rc_ext_voice_click_tab_container layout, exposing a ConstraintLayout root and nine
 * required children: a ShapeableImageView, a RecycleLottieAnimatorView, a RelativeLayout and six
 * TextViews. Callers get an instance through inflate, which inflates without attaching and then
 * delegates, or through bind on a tree that is already inflated. bind resolves every child with
 * ViewBindings.findChildViewById, and a single missing id aborts construction, so a holder never
 * exposes a partly bound set of views.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RcExtVoiceClickTabContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconRedPoint;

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

  @NonNull
  public static RcExtVoiceClickTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to derive layout params from, so the root's own
    // layout_ attributes may be ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtVoiceClickTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_voice_click_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the View
    // declared by the ViewBinding interface.
    return rootView;
  }

  /**
   * Private so that only bind, after checking every lookup, can create an instance; the argument
   * order matches the field order.
   */
  private RcExtVoiceClickTabContainerBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static RcExtVoiceClickTabContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for and breaks out on null; the code after the
    // block runs only on such a break, since the last statement inside always returns.
    missingId: {
      id = R.id.icon_red_point;
      ShapeableImageView iconRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconRedPoint == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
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

      // Reached only when all nine lookups succeed; the cast to ConstraintLayout is not checked
      // earlier, so a root of another type throws ClassCastException here even with every child
      // present.
      return new RcExtVoiceClickTabContainerBinding((ConstraintLayout) rootView, iconRedPoint,
          layoutBg, layoutRecord, tvBg, tvBgH, tvCancel, tvSend, tvTime, tvVoiceInput);
    }
    // Example: a tree lacking tv_time passes the first seven checks, breaks with id equal to
    // R.id.tv_time, and the message ends with that resource's package:id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
