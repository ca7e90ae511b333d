/*
 * Gives typed access to the views of the fragment_voice_call layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. A returned instance never holds a null view field, and a missing child makes bind
 * throw with that child's resource name.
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
import com.rallenia.obteto.local.chat.ui.view.InCallControlView;
import com.rallenia.obteto.local.chat.ui.view.PreCallControlView;
import com.rallenia.obteto.local.share.widget.ConversationProfileView;

public final class FragmentVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InCallControlView inCallControlView;

  @NonNull
  public final ConversationProfileView ivAvatar;

  @NonNull
  public final LinearLayout llPreCallAvatar;

  @NonNull
  public final AppCompatImageView minimize;

  @NonNull
  public final PreCallControlView preCallControlView;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewStatusBar;

  private FragmentVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull InCallControlView inCallControlView, @NonNull ConversationProfileView ivAvatar,
      @NonNull LinearLayout llPreCallAvatar, @NonNull AppCompatImageView minimize,
      @NonNull PreCallControlView preCallControlView, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvCallTip, @NonNull TextView tvName, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.inCallControlView = inCallControlView;
    this.ivAvatar = ivAvatar;
    this.llPreCallAvatar = llPreCallAvatar;
    this.minimize = minimize;
    this.preCallControlView = preCallControlView;
    this.rlTopBar = rlTopBar;
    this.tvCallTip = tvCallTip;
    this.tvName = tvName;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Declared as RelativeLayout, narrower than the View of ViewBinding, so the root needs no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is free-standing and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error. inCallControlView is checked first and view_status_bar last, so,
   * for example, with both tv_name and view_status_bar missing, the message names tv_name.
   */
  @NonNull
  public static FragmentVoiceCallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inCallControlView;
      InCallControlView inCallControlView = ViewBindings.findChildViewById(rootView, id);
      if (inCallControlView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ConversationProfileView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pre_call_avatar;
      LinearLayout llPreCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llPreCallAvatar == null) {
        break missingId;
      }

      id = R.id.minimize;
      AppCompatImageView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.preCallControlView;
      PreCallControlView preCallControlView = ViewBindings.findChildViewById(rootView, id);
      if (preCallControlView == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_call_tip;
      TextView tvCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      return new FragmentVoiceCallBinding((RelativeLayout) rootView, inCallControlView, ivAvatar,
          llPreCallAvatar, minimize, preCallControlView, rlTopBar, tvCallTip, tvName,
          viewStatusBar);
    }
    // The resource name of the failed id, such as one ending in id/minimize, is appended to the
    // message, and the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
