/*
 * Binds the text shake layout: a RelativeLayout root holding a send text view, a right-tag image,
 * an inner shake RelativeLayout, a StrokeTextView and a tips text view. The inflate overloads turn
 * R.layout.layout_text_shake into views. bind then resolves the children by id and throws for the
 * first one that is absent.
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

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.StrokeTextView;

import unnamed.RootViewProvider;

public final class LayoutTextShakeBinding implements RootViewProvider {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnSendMock;

  @NonNull
  public final ImageView ivContentRightTag;

  @NonNull
  public final RelativeLayout layoutShake;

  /**
   * Refers to the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout layoutTextShake;

  @NonNull
  public final StrokeTextView tvShake;

  @NonNull
  public final TextView tvTips;

  public LayoutTextShakeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSendMock,
      @NonNull ImageView ivContentRightTag, @NonNull RelativeLayout layoutShake,
      @NonNull RelativeLayout layoutTextShake, @NonNull StrokeTextView tvShake,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSendMock = btnSendMock;
    this.ivContentRightTag = ivContentRightTag;
    this.layoutShake = layoutShake;
    this.layoutTextShake = layoutTextShake;
    this.tvShake = tvShake;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself so bind can cast it. The parent, when
    // given, only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.layout_text_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextShakeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.btn_send_mock;
      TextView btnSendMock = rootView.findViewById(id);
      if (btnSendMock == null) {
        break missingId;
      }

      id = R.id.iv_content_right_tag;
      ImageView ivContentRightTag = rootView.findViewById(id);
      if (ivContentRightTag == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest one in this sequence.
      id = R.id.layout_shake;
      RelativeLayout layoutShake = rootView.findViewById(id);
      if (layoutShake == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so this step cannot fail on null and leaves
      // id unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutTextShake = (RelativeLayout) rootView;

      id = R.id.tv_shake;
      // StrokeTextView comes from this app's widget package; a view of any other class with id
      // tv_shake fails the assignment cast.
      StrokeTextView tvShake = rootView.findViewById(id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and layoutTextShake both receive the same cast root.
      return new LayoutTextShakeBinding((RelativeLayout) rootView, btnSendMock, ivContentRightTag,
          layoutShake, layoutTextShake, tvShake, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
