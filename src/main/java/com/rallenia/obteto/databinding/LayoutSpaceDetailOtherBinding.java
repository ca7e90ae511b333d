/*
 * Binds the layout_space_detail_other tree to its ConstraintLayout root and nine children. These
 * include two RecycleLottieAnimatorViews, a SpaceDetailToolBar and a ChatSendWhatsUpView. The
 * inflate overloads create the view tree and pass it to bind, which resolves every child by id in
 * a fixed order. bind either builds an instance with all fields non-null or throws a
 * NullPointerException naming the first id it could not find. Fields are final, so a new tree
 * needs a new bind call.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.ChatSendWhatsUpView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.ralvifen.local.view.SpaceDetailToolBar;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSpaceDetailOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both leftAnim and rightAnim share the RecycleLottieAnimatorView type but come from distinct
   * ids, left_anim and right_anim.
   */
  @NonNull
  public final RecycleLottieAnimatorView leftAnim;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMsgTip;

  @NonNull
  public final RecycleLottieAnimatorView rightAnim;

  @NonNull
  public final SpaceDetailToolBar toolBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMsgTip;

  /**
   * Declared as plain View, so any widget type under v_status_bar is accepted.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ChatSendWhatsUpView whatUpOther;

  public LayoutSpaceDetailOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecycleLottieAnimatorView leftAnim, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMsgTip, @NonNull RecycleLottieAnimatorView rightAnim,
      @NonNull SpaceDetailToolBar toolBar, @NonNull TextView tvHint, @NonNull TextView tvMsgTip,
      @NonNull View vStatusBar, @NonNull ChatSendWhatsUpView whatUpOther) {
    this.rootView = rootView;
    this.leftAnim = leftAnim;
    this.llMessage = llMessage;
    this.llMsgTip = llMsgTip;
    this.rightAnim = rightAnim;
    this.toolBar = toolBar;
    this.tvHint = tvHint;
    this.tvMsgTip = tvMsgTip;
    this.vStatusBar = vStatusBar;
    this.whatUpOther = whatUpOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the optional addView attaches the result
    // afterwards.
    View root = inflater.inflate(R.layout.layout_space_detail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceDetailOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from left_anim to what_up_other in field order, and the block exits at the first
    // null. For example, a tree lacking only tv_hint gets past the toolbar, then breaks with id
    // set to tv_hint.
    missingId: {
      id = R.id.left_anim;
      RecycleLottieAnimatorView leftAnim = (RecycleLottieAnimatorView) rootView.findViewById(id);
      if (leftAnim == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = (LinearLayout) rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_msg_tip;
      LinearLayout llMsgTip = (LinearLayout) rootView.findViewById(id);
      if (llMsgTip == null) {
        break missingId;
      }

      id = R.id.right_anim;
      RecycleLottieAnimatorView rightAnim = (RecycleLottieAnimatorView) rootView.findViewById(id);
      if (rightAnim == null) {
        break missingId;
      }

      // The tool_bar id and SpaceDetailToolBar type match the lookup in the mine-detail binding,
      // but the search stays inside this rootView's subtree.
      id = R.id.tool_bar;
      SpaceDetailToolBar toolBar = (SpaceDetailToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = (TextView) rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Because this lookup has no cast, it can only fail by the view being absent.
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.what_up_other;
      // A view of another class under what_up_other fails this cast with ClassCastException, which
      // never reaches the missing-id message.
      ChatSendWhatsUpView whatUpOther = (ChatSendWhatsUpView) rootView.findViewById(id);
      if (whatUpOther == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, matching the
      // type getRoot returns.
      return new LayoutSpaceDetailOtherBinding((ConstraintLayout) rootView, leftAnim, llMessage,
          llMsgTip, rightAnim, toolBar, tvHint, tvMsgTip, vStatusBar, whatUpOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
