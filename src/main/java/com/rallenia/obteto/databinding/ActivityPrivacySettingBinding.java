/*
 * Binds the privacy-setting screen to typed fields: a NestedScrollView root, a toolbar, a network
 * error view, row layouts for blacklist, friend permissions, permission settings, privacy reset
 * and state stream, seven SwitchButton toggles, an arrow image and a visible-range label. inflate
 * creates the view tree and passes it to bind. bind resolves seventeen IDs one at a time and stops
 * at the first absent one with a NullPointerException carrying its resource name. The constructor
 * only copies references, so the checks in bind are what keep the fields non-null.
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
import androidx.core.widget.NestedScrollView;

import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as a NestedScrollView; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Bound from iv_status_stream_arrow, which bind checks first, so its absence is reported ahead
   * of every other view.
   */
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NetworkErrorView netErrorView;

  @NonNull
  public final RelativeLayout blacklistLayout;

  @NonNull
  public final RelativeLayout dynamicFriendLayout;

  @NonNull
  public final RelativeLayout permissionsSettingLayout;

  @NonNull
  public final RelativeLayout resetPrivacyLayout;

  @NonNull
  public final LinearLayout stateStreamLayout;

  /**
   * The seven SwitchButton fields from here on each map to one sw_ ID, and bind checks them in
   * this same order.
   */
  @NonNull
  public final SwitchButton findByPhoneSwitch;

  @NonNull
  public final SwitchButton findByQrcodeSwitch;

  @NonNull
  public final SwitchButton findByTrueIdSwitch;

  @NonNull
  public final SwitchButton vibrateSwitch;

  @NonNull
  public final SwitchButton plogVisitGuestSwitch;

  @NonNull
  public final SwitchButton pushNotificationSwitch;

  @NonNull
  public final SwitchButton recommendToUsersSwitch;

  @NonNull
  public final TextView visibleRangeText;

  @NonNull
  public final SimpleToolbar toolbar;

  public ActivityPrivacySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull LinearLayout mainLayout,
      @NonNull NetworkErrorView netErrorView, @NonNull RelativeLayout blacklistLayout,
      @NonNull RelativeLayout dynamicFriendLayout,
      @NonNull RelativeLayout permissionsSettingLayout,
      @NonNull RelativeLayout resetPrivacyLayout, @NonNull LinearLayout stateStreamLayout,
      @NonNull SwitchButton findByPhoneSwitch, @NonNull SwitchButton findByQrcodeSwitch,
      @NonNull SwitchButton findByTrueIdSwitch, @NonNull SwitchButton vibrateSwitch,
      @NonNull SwitchButton plogVisitGuestSwitch, @NonNull SwitchButton pushNotificationSwitch,
      @NonNull SwitchButton recommendToUsersSwitch, @NonNull TextView visibleRangeText,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.mainLayout = mainLayout;
    this.netErrorView = netErrorView;
    this.blacklistLayout = blacklistLayout;
    this.dynamicFriendLayout = dynamicFriendLayout;
    this.permissionsSettingLayout = permissionsSettingLayout;
    this.resetPrivacyLayout = resetPrivacyLayout;
    this.stateStreamLayout = stateStreamLayout;
    this.findByPhoneSwitch = findByPhoneSwitch;
    this.findByQrcodeSwitch = findByQrcodeSwitch;
    this.findByTrueIdSwitch = findByTrueIdSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.plogVisitGuestSwitch = plogVisitGuestSwitch;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.recommendToUsersSwitch = recommendToUsersSwitch;
    this.visibleRangeText = visibleRangeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent; parent
    // is still used to build layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one exit: a break leaves id set to the ID just tried, which the code
    // after the block names in its exception.
    missingId: {
      id = R.id.iv_status_stream_arrow;
      AppCompatImageView arrowImage = (AppCompatImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.net_error_layout;
      NetworkErrorView netErrorView = (NetworkErrorView) rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.rl_blacklist;
      RelativeLayout blacklistLayout = (RelativeLayout) rootView.findViewById(id);
      if (blacklistLayout == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_friend_permissions;
      RelativeLayout dynamicFriendLayout = (RelativeLayout) rootView.findViewById(id);
      if (dynamicFriendLayout == null) {
        break missingId;
      }

      id = R.id.rl_permissions_setting;
      RelativeLayout permissionsSettingLayout = (RelativeLayout) rootView.findViewById(id);
      if (permissionsSettingLayout == null) {
        break missingId;
      }

      id = R.id.rl_reset_privacy_permissions;
      RelativeLayout resetPrivacyLayout = (RelativeLayout) rootView.findViewById(id);
      if (resetPrivacyLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout to match the field, even though the ID carries the rl_ prefix of the
      // RelativeLayout rows; a RelativeLayout here would throw ClassCastException rather than
      // report a missing ID.
      id = R.id.rl_state_stream;
      LinearLayout stateStreamLayout = (LinearLayout) rootView.findViewById(id);
      if (stateStreamLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicate ID in the tree binds whichever view is reached first.
      id = R.id.sw_find_me_by_phone_number;
      SwitchButton findByPhoneSwitch = (SwitchButton) rootView.findViewById(id);
      if (findByPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.sw_find_me_by_qrcode;
      SwitchButton findByQrcodeSwitch = (SwitchButton) rootView.findViewById(id);
      if (findByQrcodeSwitch == null) {
        break missingId;
      }

      id = R.id.sw_find_me_by_truely_id;
      SwitchButton findByTrueIdSwitch = (SwitchButton) rootView.findViewById(id);
      if (findByTrueIdSwitch == null) {
        break missingId;
      }

      id = R.id.sw_im_vibrate;
      SwitchButton vibrateSwitch = (SwitchButton) rootView.findViewById(id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.sw_plog_visit_guest;
      SwitchButton plogVisitGuestSwitch = (SwitchButton) rootView.findViewById(id);
      if (plogVisitGuestSwitch == null) {
        break missingId;
      }

      id = R.id.sw_push_notification;
      SwitchButton pushNotificationSwitch = (SwitchButton) rootView.findViewById(id);
      if (pushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.sw_recommend_to_other_users;
      SwitchButton recommendToUsersSwitch = (SwitchButton) rootView.findViewById(id);
      if (recommendToUsersSwitch == null) {
        break missingId;
      }

      id = R.id.tv_visible_range;
      TextView visibleRangeText = (TextView) rootView.findViewById(id);
      if (visibleRangeText == null) {
        break missingId;
      }

      // view_tool is checked last, so a missing toolbar is reported only once all sixteen earlier
      // lookups have passed.
      id = R.id.view_tool;
      SimpleToolbar toolbar = (SimpleToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is never searched by ID, so its type is checked only by this cast, which throws
      // ClassCastException if it is not a NestedScrollView.
      return new ActivityPrivacySettingBinding((NestedScrollView) rootView, arrowImage, mainLayout,
          netErrorView, blacklistLayout, dynamicFriendLayout, permissionsSettingLayout,
          resetPrivacyLayout, stateStreamLayout, findByPhoneSwitch, findByQrcodeSwitch,
          findByTrueIdSwitch, vibrateSwitch, plogVisitGuestSwitch, pushNotificationSwitch,
          recommendToUsersSwitch, visibleRangeText, toolbar);
    }
    // Example: if only rl_blacklist and sw_im_vibrate are absent, the break happens at
    // rl_blacklist, so the message holds that resource name alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
