/*
 * Wraps the pre-call control layout: a RelativeLayout root, two LinearLayout groups, two image
 * buttons and two tip labels. inflate builds the tree and then delegates to bind, which fetches
 * the six children in field order and builds the binding only if none is missing. The first
 * missing ID ends the process with an exception naming it, so a partly filled binding never
 * exists.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ViewPreCallControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accept;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnReject;

  @NonNull
  public final LinearLayout reject;

  @NonNull
  public final TextView tvAcceptTip;

  @NonNull
  public final TextView tvRejectTip;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ViewPreCallControlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accept,
      @NonNull AppCompatImageView btnAccept, @NonNull AppCompatImageView btnReject,
      @NonNull LinearLayout reject, @NonNull TextView tvAcceptTip, @NonNull TextView tvRejectTip) {
    this.rootView = rootView;
    this.accept = accept;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.reject = reject;
    this.tvAcceptTip = tvAcceptTip;
    this.tvRejectTip = tvRejectTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreCallControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreCallControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this step, so attaching happens only through the explicit
    // addView below, and only if attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.view_pre_call_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreCallControlBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break always leaves it holding the ID that was
    // not found.
    missingId: {
      // The two containers and their inner buttons are looked up separately, and each must be
      // present for binding to succeed.
      id = R.id.accept;
      LinearLayout accept = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      AppCompatImageView btnAccept = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      AppCompatImageView btnReject = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.reject;
      LinearLayout reject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.tv_accept_tip;
      TextView tvAcceptTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTip == null) {
        break missingId;
      }

      id = R.id.tv_reject_tip;
      TextView tvRejectTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // even with all children present.
      return new ViewPreCallControlBinding((RelativeLayout) rootView, accept, btnAccept, btnReject,
          reject, tvAcceptTip, tvRejectTip);
    }
    // If tv_accept_tip is missing, for example, its resource name is reported and tv_reject_tip is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
