/*
 * Holds typed references to the thirteen views of the profile detail info layout, so callers can
 * use fields instead of repeated id searches. inflate adds the layout's views directly into a
 * caller-supplied parent and then hands that parent to bind. bind walks the ids in a fixed order
 * inside a labelled block. The first id that finds no view aborts the walk and becomes the subject
 * of a NullPointerException naming its resource. Only when every lookup succeeds is the private
 * constructor called, so an instance never holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.ProfileAvatarRingView;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.ExpandableTextView;

public final class ActivityProfileDetailInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProfileAvatarRingView avatarRing;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final Flow flowTips;

  @NonNull
  public final LinearLayout llProfileFollowLayout;

  @NonNull
  public final LinearLayout llProfileInfoLayout;

  @NonNull
  public final LinearLayout llUserExtraContainer;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final UserOnlineStatusHeaderView profileAvatar;

  @NonNull
  public final ExpandableTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvPrivacyAccountText;

  @NonNull
  public final TextView tvProfileUserBefollowed;

  @NonNull
  public final TextView tvProfileUserFollow;

  @NonNull
  public final TextView userId;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private ActivityProfileDetailInfoBinding(@NonNull View rootView,
      @NonNull ProfileAvatarRingView avatarRing, @NonNull LinearLayout fixedLayout,
      @NonNull Flow flowTips, @NonNull LinearLayout llProfileFollowLayout,
      @NonNull LinearLayout llProfileInfoLayout, @NonNull LinearLayout llUserExtraContainer,
      @NonNull TextView nickName, @NonNull UserOnlineStatusHeaderView profileAvatar,
      @NonNull ExpandableTextView tvIntroduction, @NonNull AppCompatTextView tvPrivacyAccountText,
      @NonNull TextView tvProfileUserBefollowed, @NonNull TextView tvProfileUserFollow,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.avatarRing = avatarRing;
    this.fixedLayout = fixedLayout;
    this.flowTips = flowTips;
    this.llProfileFollowLayout = llProfileFollowLayout;
    this.llProfileInfoLayout = llProfileInfoLayout;
    this.llUserExtraContainer = llUserExtraContainer;
    this.nickName = nickName;
    this.profileAvatar = profileAvatar;
    this.tvIntroduction = tvIntroduction;
    this.tvPrivacyAccountText = tvPrivacyAccountText;
    this.tvProfileUserBefollowed = tvProfileUserBefollowed;
    this.tvProfileUserFollow = tvProfileUserFollow;
    this.userId = userId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when a lookup fails and control breaks out, it still
    // holds the id that failed. For example, if avatarRing is found but fixedLayout is not, it
    // ends as R.id.fixedLayout.
    int id;
    // Each failed lookup breaks out of this block to the error path below; falling through to the
    // return inside means all thirteen views were found.
    missingId: {
      id = R.id.avatarRing;
      ProfileAvatarRingView avatarRing = ViewBindings.findChildViewById(rootView, id);
      if (avatarRing == null) {
        break missingId;
      }

      id = R.id.fixedLayout;
      LinearLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.flowTips;
      Flow flowTips = ViewBindings.findChildViewById(rootView, id);
      if (flowTips == null) {
        break missingId;
      }

      id = R.id.llProfileFollowLayout;
      LinearLayout llProfileFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProfileFollowLayout == null) {
        break missingId;
      }

      id = R.id.llProfileInfoLayout;
      LinearLayout llProfileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProfileInfoLayout == null) {
        break missingId;
      }

      id = R.id.llUserExtraContainer;
      LinearLayout llUserExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserExtraContainer == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      UserOnlineStatusHeaderView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      ExpandableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The resource name uses underscores, so the id and field names differ here.
      id = R.id.tv_privacy_account_text;
      AppCompatTextView tvPrivacyAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAccountText == null) {
        break missingId;
      }

      id = R.id.tvProfileUserBefollowed;
      TextView tvProfileUserBefollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserBefollowed == null) {
        break missingId;
      }

      id = R.id.tvProfileUserFollow;
      TextView tvProfileUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserFollow == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new ActivityProfileDetailInfoBinding(rootView, avatarRing, fixedLayout, flowTips,
          llProfileFollowLayout, llProfileInfoLayout, llUserExtraContainer, nickName, profileAvatar,
          tvIntroduction, tvPrivacyAccountText, tvProfileUserBefollowed, tvProfileUserFollow,
          userId);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the NonNull annotation alone does not stop a null argument from
    // being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches all
    // of parent. A view already in parent with a matching id could therefore be returned instead
    // of the new one.
    inflater.inflate(R.layout.activity_profile_detail_info, parent);
    return bind(parent);
  }
}
