/*
 * Binds the activity_pre_login layout: a FrameLayout root holding the btn_google_oauth row, a
 * second login text, a checkbox, the privacy views, three images, a background view and a
 * VideoView from xyz.doikki.videoplayer. inflate builds the tree, then bind finds ten children by
 * id in a fixed order and reuses the root for contentContainer. A holder is built only if every
 * lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPreLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnGoogleOauth;

  @NonNull
  public final TextView btnOtherLoginWay;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This holds the same object as rootView, so getRoot() and contentContainer give the same view,
   * and no separate lookup is done for it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivAudioVolumeSwitch;

  @NonNull
  public final ImageView ivObtetoLogo;

  @NonNull
  public final ImageView ivMainItemPicture;

  /**
   * Typed as FrameLayout. The layout's ll_privacy view must be a FrameLayout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View vBg;

  /**
   * This is the VideoView from xyz.doikki.videoplayer.player, not android.widget.VideoView, so
   * callers use that library's playback API.
   */
  @NonNull
  public final VideoView videoPlay;

  private ActivityPreLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnGoogleOauth, @NonNull TextView btnOtherLoginWay,
      @NonNull CheckBox checkbox, @NonNull FrameLayout contentContainer,
      @NonNull ImageView ivAudioVolumeSwitch, @NonNull ImageView ivObtetoLogo,
      @NonNull ImageView ivMainItemPicture, @NonNull FrameLayout llPrivacy,
      @NonNull TextView tvPrivacy, @NonNull View vBg, @NonNull VideoView videoPlay) {
    this.rootView = rootView;
    this.btnGoogleOauth = btnGoogleOauth;
    this.btnOtherLoginWay = btnOtherLoginWay;
    this.checkbox = checkbox;
    this.contentContainer = contentContainer;
    this.ivAudioVolumeSwitch = ivAudioVolumeSwitch;
    this.ivObtetoLogo = ivObtetoLogo;
    this.ivMainItemPicture = ivMainItemPicture;
    this.llPrivacy = llPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.vBg = vBg;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null because addView is called on it. The
    // one-argument overload takes the path with a null parent and false.
    View root = inflater.inflate(R.layout.activity_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error code. id always holds
    // the id being tried, which the message then reports.
    missingId: {
      id = R.id.btn_google_oauth;
      LinearLayout btnGoogleOauth = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleOauth == null) {
        break missingId;
      }

      id = R.id.btn_other_login_way;
      TextView btnOtherLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginWay == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root view itself is the content container.
      FrameLayout contentContainer = (FrameLayout) rootView;

      // A root that is not a FrameLayout has already thrown ClassCastException at the cast above,
      // before this and the later lookups run. That is a different error from the
      // NullPointerException used for missing ids.
      id = R.id.ivAudioVolumeSwitch;
      ImageView ivAudioVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.ivObtetoLogo;
      ImageView ivObtetoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivObtetoLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_item_picture;
      ImageView ivMainItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMainItemPicture == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      FrameLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      VideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentContainer, so both fields
      // refer to the same FrameLayout.
      return new ActivityPreLoginBinding((FrameLayout) rootView, btnGoogleOauth, btnOtherLoginWay,
          checkbox, contentContainer, ivAudioVolumeSwitch, ivObtetoLogo, ivMainItemPicture,
          llPrivacy, tvPrivacy, vBg, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
