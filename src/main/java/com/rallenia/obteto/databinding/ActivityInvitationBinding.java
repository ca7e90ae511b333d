/*
 * Binds the invitation screen layout, whose root is a RelativeLayout, to ten typed child
 * references: the back image, the share area, background images, two buttons, a text view and a
 * share bottom view of the app's own class. Inflation and binding both finish in bind, which looks
 * up the children in a fixed order and either returns a fully populated object or throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.LinkShareBottomView;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aInvitationBack;

  @NonNull
  public final LinearLayout aInvitationShareLayout;

  @NonNull
  public final FrameLayout aInvitationTop;

  @NonNull
  public final AppCompatImageView bgInviteBottomLayer;

  @NonNull
  public final AppCompatImageView bgInviteMid;

  @NonNull
  public final MaterialButton invitationQrCode;

  @NonNull
  public final MaterialButton invitationSearch;

  @NonNull
  public final RelativeLayout rlyInviteFriends;

  /**
   * findChildViewById's result is cast to LinkShareBottomView on assignment, so the layout must
   * declare that class or a subclass under this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final LinkShareBottomView sbvShareBottomView;

  @NonNull
  public final TextView tvInviteText;

  private ActivityInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aInvitationBack,
      @NonNull LinearLayout aInvitationShareLayout, @NonNull FrameLayout aInvitationTop,
      @NonNull AppCompatImageView bgInviteBottomLayer, @NonNull AppCompatImageView bgInviteMid,
      @NonNull MaterialButton invitationQrCode, @NonNull MaterialButton invitationSearch,
      @NonNull RelativeLayout rlyInviteFriends, @NonNull LinkShareBottomView sbvShareBottomView,
      @NonNull TextView tvInviteText) {
    this.rootView = rootView;
    this.aInvitationBack = aInvitationBack;
    this.aInvitationShareLayout = aInvitationShareLayout;
    this.aInvitationTop = aInvitationTop;
    this.bgInviteBottomLayer = bgInviteBottomLayer;
    this.bgInviteMid = bgInviteMid;
    this.invitationQrCode = invitationQrCode;
    this.invitationSearch = invitationSearch;
    this.rlyInviteFriends = rlyInviteFriends;
    this.sbvShareBottomView = sbvShareBottomView;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed on, so the inflater
    // returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // ID of the current lookup, declared outside the labeled block so the error path after it can
    // report which child was missing.
    int id;
    missingId: {
      // Lookups stop at the first missing child; if both a_invitation_back and tv_invite_text were
      // absent, only a_invitation_back is reported.
      id = R.id.a_invitation_back;
      AppCompatImageView aInvitationBack = ViewBindings.findChildViewById(rootView, id);
      if (aInvitationBack == null) {
        break missingId;
      }

      id = R.id.a_invitation_share_layout;
      LinearLayout aInvitationShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (aInvitationShareLayout == null) {
        break missingId;
      }

      id = R.id.a_invitation_top;
      FrameLayout aInvitationTop = ViewBindings.findChildViewById(rootView, id);
      if (aInvitationTop == null) {
        break missingId;
      }

      id = R.id.bg_invite_bottom_layer;
      AppCompatImageView bgInviteBottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bgInviteBottomLayer == null) {
        break missingId;
      }

      id = R.id.bg_invite_mid;
      AppCompatImageView bgInviteMid = ViewBindings.findChildViewById(rootView, id);
      if (bgInviteMid == null) {
        break missingId;
      }

      id = R.id.invitation_qr_code;
      MaterialButton invitationQrCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationQrCode == null) {
        break missingId;
      }

      id = R.id.invitation_search;
      MaterialButton invitationSearch = ViewBindings.findChildViewById(rootView, id);
      if (invitationSearch == null) {
        break missingId;
      }

      id = R.id.rly_invite_friends;
      RelativeLayout rlyInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlyInviteFriends == null) {
        break missingId;
      }

      id = R.id.sbv_share_bottom_view;
      LinkShareBottomView sbvShareBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sbvShareBottomView == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // All ten references are non-null here, matching the @NonNull contract of the public fields.
      return new ActivityInvitationBinding((RelativeLayout) rootView, aInvitationBack,
          aInvitationShareLayout, aInvitationTop, bgInviteBottomLayer, bgInviteMid, invitationQrCode,
          invitationSearch, rlyInviteFriends, sbvShareBottomView, tvInviteText);
    }
    // For example, a missing invitation_search yields a message ending in that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
