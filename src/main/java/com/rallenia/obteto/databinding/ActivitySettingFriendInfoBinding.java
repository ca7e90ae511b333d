/*
 * Binds the activity_setting_friend_info layout under a RelativeLayout root. inflate creates the
 * tree, and bind resolves twenty-four children in a fixed order. It also reuses the root as
 * containerLayout, then passes all twenty-six references to the constructor. The layout has two
 * separate error displays: error_layout with error_request_retry as plain LinearLayouts, and
 * net_error_layout as a NetworkErrorView. The binding holds both and leaves which one is shown to
 * callers. A missing id makes bind throw a NullPointerException naming it, so every field of a
 * returned binding is non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingFriendInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as containerLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * One of two MaterialButton fields; because they share a type, the argument order in bind is
   * what keeps backButton on btn_back and commitButton on commit_btn.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton commitButton;

  /**
   * Not looked up: bind casts rootView itself, so this field is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * A LimitLengthEditView found under R.id.edt_other_remark.
   */
  @NonNull
  public final LimitLengthEditView otherRemarkInput;

  /**
   * Here error_layout is a LinearLayout. In the real-time location permission binding, the same id
   * name is wrapped in an IncludeNetErrorLayoutBinding instead, because each lookup only searches
   * under its own layout's root.
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A LinearLayout under R.id.error_request_retry, kept separate from errorLayout; bind checks
   * only that each one exists.
   */
  @NonNull
  public final LinearLayout errorRetryLayout;

  /**
   * One of three RoundedImageView fields, with selfImage and showOneHeadImage; same-typed
   * parameters could be swapped in the constructor without a compile error.
   */
  @NonNull
  public final RoundedImageView friendImage;

  /**
   * This and switchImage are both AppCompatImageView, matched to img_open and img_switch only by
   * argument order.
   */
  @NonNull
  public final AppCompatImageView openImage;

  @NonNull
  public final AppCompatImageView switchImage;

  /**
   * One of four LinearLayout fields besides the root, all distinguished only by the id each one is
   * found under.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout findMailListLayout;

  @NonNull
  public final LinearLayout showFriendCountLayout;

  /**
   * A NetworkErrorView found under R.id.net_error_layout. A missing one breaks out like any other
   * lookup, and a type mismatch throws ClassCastException.
   */
  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * This and showHeadImageLayout are both found by id. titleLayout shares their RelativeLayout
   * type, and so does the root itself.
   */
  @NonNull
  public final RelativeLayout headImageContainer;

  @NonNull
  public final RelativeLayout showHeadImageLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RoundedImageView selfImage;

  @NonNull
  public final RoundedImageView showOneHeadImage;

  /**
   * One of seven TextView fields; their order in the constructor must follow bind's call exactly.
   */
  @NonNull
  public final TextView fillMailNameText;

  @NonNull
  public final TextView findMailListNameText;

  @NonNull
  public final TextView otherLengthLimitText;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final TextView showContentText;

  @NonNull
  public final TextView showFriendCountText;

  @NonNull
  public final TextView showNameText;

  /**
   * Takes twenty-six views and assigns them positionally, with no checks. Many parameters share a
   * type, so any other caller must keep bind's order.
   */
  public ActivitySettingFriendInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton backButton, @NonNull MaterialButton commitButton,
      @NonNull RelativeLayout containerLayout, @NonNull LimitLengthEditView otherRemarkInput,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout errorRetryLayout,
      @NonNull RoundedImageView friendImage, @NonNull AppCompatImageView openImage,
      @NonNull AppCompatImageView switchImage, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout findMailListLayout, @NonNull LinearLayout showFriendCountLayout,
      @NonNull NetworkErrorView networkErrorView, @NonNull RelativeLayout headImageContainer,
      @NonNull RelativeLayout showHeadImageLayout, @NonNull RelativeLayout titleLayout,
      @NonNull RoundedImageView selfImage, @NonNull RoundedImageView showOneHeadImage,
      @NonNull TextView fillMailNameText, @NonNull TextView findMailListNameText,
      @NonNull TextView otherLengthLimitText, @NonNull TextView shareTitleText,
      @NonNull TextView showContentText, @NonNull TextView showFriendCountText,
      @NonNull TextView showNameText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.commitButton = commitButton;
    this.containerLayout = containerLayout;
    this.otherRemarkInput = otherRemarkInput;
    this.errorLayout = errorLayout;
    this.errorRetryLayout = errorRetryLayout;
    this.friendImage = friendImage;
    this.openImage = openImage;
    this.switchImage = switchImage;
    this.contentContainer = contentContainer;
    this.findMailListLayout = findMailListLayout;
    this.showFriendCountLayout = showFriendCountLayout;
    this.networkErrorView = networkErrorView;
    this.headImageContainer = headImageContainer;
    this.showHeadImageLayout = showHeadImageLayout;
    this.titleLayout = titleLayout;
    this.selfImage = selfImage;
    this.showOneHeadImage = showOneHeadImage;
    this.fillMailNameText = fillMailNameText;
    this.findMailListNameText = findMailListNameText;
    this.otherLengthLimitText = otherLengthLimitText;
    this.shareTitleText = shareTitleText;
    this.showContentText = showContentText;
    this.showFriendCountText = showFriendCountText;
    this.showNameText = showNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingFriendInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, skipping the return and
    // reaching the throw.
    missingId: {
      // btn_back and rl_title are also used by the real-time location permission layout; here they
      // are searched only under this rootView.
      id = R.id.btn_back;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      MaterialButton commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot break; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.edt_other_remark;
      LimitLengthEditView otherRemarkInput = rootView.findViewById(id);
      if (otherRemarkInput == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // This is a LinearLayout here, unlike the View that is wrapped in a nested binding in the
      // real-time location permission layout.
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_request_retry;
      LinearLayout errorRetryLayout = rootView.findViewById(id);
      if (errorRetryLayout == null) {
        break missingId;
      }

      id = R.id.friend_img;
      RoundedImageView friendImage = rootView.findViewById(id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.img_open;
      AppCompatImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.img_switch;
      AppCompatImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ll_find_mail_list;
      LinearLayout findMailListLayout = rootView.findViewById(id);
      if (findMailListLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_friend_count;
      LinearLayout showFriendCountLayout = rootView.findViewById(id);
      if (showFriendCountLayout == null) {
        break missingId;
      }

      id = R.id.net_error_layout;
      // This lookup sits between ll_show_friend_count and rl_contain_head_img, so it is reported
      // only if all eleven earlier lookups pass.
      NetworkErrorView networkErrorView = rootView.findViewById(id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.rl_contain_head_img;
      RelativeLayout headImageContainer = rootView.findViewById(id);
      if (headImageContainer == null) {
        break missingId;
      }

      id = R.id.rl_show_head_img;
      RelativeLayout showHeadImageLayout = rootView.findViewById(id);
      if (showHeadImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.self_img;
      RoundedImageView selfImage = rootView.findViewById(id);
      if (selfImage == null) {
        break missingId;
      }

      id = R.id.show_one_head_img;
      RoundedImageView showOneHeadImage = rootView.findViewById(id);
      if (showOneHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_fill_mail_name;
      TextView fillMailNameText = rootView.findViewById(id);
      if (fillMailNameText == null) {
        break missingId;
      }

      id = R.id.tv_find_mail_list_name;
      TextView findMailListNameText = rootView.findViewById(id);
      if (findMailListNameText == null) {
        break missingId;
      }

      id = R.id.tv_other_length_limit;
      TextView otherLengthLimitText = rootView.findViewById(id);
      if (otherLengthLimitText == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView shareTitleText = rootView.findViewById(id);
      if (shareTitleText == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView showContentText = rootView.findViewById(id);
      if (showContentText == null) {
        break missingId;
      }

      id = R.id.tv_show_friend_count;
      TextView showFriendCountText = rootView.findViewById(id);
      if (showFriendCountText == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView showNameText = rootView.findViewById(id);
      if (showNameText == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so the first and fourth arguments are the same
      // object.
      return new ActivitySettingFriendInfoBinding((RelativeLayout) rootView, backButton,
          commitButton, containerLayout, otherRemarkInput, errorLayout, errorRetryLayout,
          friendImage, openImage, switchImage, contentContainer, findMailListLayout,
          showFriendCountLayout, networkErrorView, headImageContainer, showHeadImageLayout,
          titleLayout, selfImage, showOneHeadImage, fillMailNameText, findMailListNameText,
          otherLengthLimitText, shareTitleText, showContentText, showFriendCountText,
          showNameText);
    }
    // For example, if only tv_show_name is absent, all twenty-three earlier lookups pass, id
    // equals R.id.tv_show_name, and the message ends with package:id/tv_show_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
