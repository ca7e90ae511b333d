/*
 * Binds one ConstraintLayout-rooted layout with eight required children: two
 * RecycleLottieAnimatorView instances, two LinearLayout containers, two text views, a plain View
 * and a ChatSendWhatsUpView. inflate builds the tree from its layout resource and passes the root
 * to bind, which looks up the eight children by id one after another and stops at the first that
 * is absent. Only when all eight are found does the private constructor run, so no field of a
 * built binding is null. The fields are final, so the binding keeps these views for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.ChatSendWhatsUpView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class LayoutChatInputBoxWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView leftAnim;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMsgTip;

  @NonNull
  public final RecycleLottieAnimatorView rightAnim;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ChatSendWhatsUpView whatUpOther;

  @NonNull
  public static LayoutChatInputBoxWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBoxWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than inflate so that bind receives the new
    // root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.layout_chat_input_box_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutChatInputBoxWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecycleLottieAnimatorView leftAnim, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMsgTip, @NonNull RecycleLottieAnimatorView rightAnim,
      @NonNull TextView tvHint, @NonNull TextView tvMsgTip, @NonNull View vStatusBar,
      @NonNull ChatSendWhatsUpView whatUpOther) {
    this.rootView = rootView;
    this.leftAnim = leftAnim;
    this.llMessage = llMessage;
    this.llMsgTip = llMsgTip;
    this.rightAnim = rightAnim;
    this.tvHint = tvHint;
    this.tvMsgTip = tvMsgTip;
    this.vStatusBar = vStatusBar;
    this.whatUpOther = whatUpOther;
  }

  @NonNull
  public static LayoutChatInputBoxWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With eight lookups, a missing view late in the list, such as what_up_other, is reported
      // only after the first seven succeed.
      id = R.id.left_anim;
      RecycleLottieAnimatorView leftAnim = ViewBindings.findChildViewById(rootView, id);
      if (leftAnim == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_msg_tip;
      LinearLayout llMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (llMsgTip == null) {
        break missingId;
      }

      id = R.id.right_anim;
      RecycleLottieAnimatorView rightAnim = ViewBindings.findChildViewById(rootView, id);
      if (rightAnim == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Looked up as a plain View, so any view type with this id passes.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.what_up_other;
      ChatSendWhatsUpView whatUpOther = ViewBindings.findChildViewById(rootView, id);
      if (whatUpOther == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutChatInputBoxWidgetBinding((ConstraintLayout) rootView, leftAnim, llMessage,
          llMsgTip, rightAnim, tvHint, tvMsgTip, vStatusBar, whatUpOther);
    }
    // id here is the last value set before the break, naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
