/*
 * Binds the add-friend layout, whose root is a ConstraintLayout, to typed fields that include two
 * ConstraintLayout Group helpers and an app-defined LinkShareBottomView. Both inflate overloads
 * end in bind, which resolves each required child by id in a fixed order. Only after all of them
 * are found does bind call the private constructor, so no partly filled binding is ever produced.
 * A missing child throws a NullPointerException naming that id's resource, and a child of the
 * wrong class throws ClassCastException at its assignment.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.LinkShareBottomView;

public final class ActivityAddFriendInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOtherPlatformFriends;

  /**
   * Declared as MaterialButton, so the btn_back element in this layout must be a MaterialButton or
   * the lookup's assignment in bind fails.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so toggling
   * this field shows or hides those views together.
   */
  @NonNull
  public final Group groupMobileContacts;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final MaterialButton imgQrCode;

  @NonNull
  public final ImageButton ivAddFriendContactList;

  @NonNull
  public final ImageButton ivAddFriendInvite;

  @NonNull
  public final ImageButton ivAddFriendScan;

  /**
   * App-defined view class; bind only succeeds if the layout declares this class, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final LinkShareBottomView lsbvLinkShareInviteFriends;

  @NonNull
  public final TextView tvAddFriend01;

  @NonNull
  public final TextView tvAddFriendSearch;

  @NonNull
  public final TextView tvAddFriendTitle;

  @NonNull
  public final TextView tvMobileContact;

  @NonNull
  public final View viewAddFriendLine;

  @NonNull
  public final View viewAddFriendLine2;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * contentContainer.
   */
  private ActivityAddFriendInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOtherPlatformFriends, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout contentContainer, @NonNull Group groupMobileContacts,
      @NonNull Group groupScan, @NonNull MaterialButton imgQrCode,
      @NonNull ImageButton ivAddFriendContactList, @NonNull ImageButton ivAddFriendInvite,
      @NonNull ImageButton ivAddFriendScan,
      @NonNull LinkShareBottomView lsbvLinkShareInviteFriends, @NonNull TextView tvAddFriend01,
      @NonNull TextView tvAddFriendSearch, @NonNull TextView tvAddFriendTitle,
      @NonNull TextView tvMobileContact, @NonNull View viewAddFriendLine,
      @NonNull View viewAddFriendLine2) {
    this.rootView = rootView;
    this.addOtherPlatformFriends = addOtherPlatformFriends;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.groupMobileContacts = groupMobileContacts;
    this.groupScan = groupScan;
    this.imgQrCode = imgQrCode;
    this.ivAddFriendContactList = ivAddFriendContactList;
    this.ivAddFriendInvite = ivAddFriendInvite;
    this.ivAddFriendScan = ivAddFriendScan;
    this.lsbvLinkShareInviteFriends = lsbvLinkShareInviteFriends;
    this.tvAddFriend01 = tvAddFriend01;
    this.tvAddFriendSearch = tvAddFriendSearch;
    this.tvAddFriendTitle = tvAddFriendTitle;
    this.tvMobileContact = tvMobileContact;
    this.viewAddFriendLine = viewAddFriendLine;
    this.viewAddFriendLine2 = viewAddFriendLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_add_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_other_platform_friends;
      TextView addOtherPlatformFriends = ViewBindings.findChildViewById(rootView, id);
      if (addOtherPlatformFriends == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root itself serves as contentContainer with no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.group_mobile_contacts;
      // A Group is itself a View in the hierarchy, so findChildViewById finds it like any other
      // widget.
      Group groupMobileContacts = ViewBindings.findChildViewById(rootView, id);
      if (groupMobileContacts == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      MaterialButton imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_contact_list;
      ImageButton ivAddFriendContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendContactList == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_invite;
      ImageButton ivAddFriendInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendInvite == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_scan;
      ImageButton ivAddFriendScan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendScan == null) {
        break missingId;
      }

      id = R.id.lsbv_link_share_invite_friends;
      // The generic lookup takes LinkShareBottomView as its type from this assignment, so a
      // different class under this id throws ClassCastException instead of reporting a missing
      // view.
      LinkShareBottomView lsbvLinkShareInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (lsbvLinkShareInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_01;
      TextView tvAddFriend01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend01 == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_search;
      TextView tvAddFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendSearch == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_title;
      TextView tvAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_contact;
      TextView tvMobileContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileContact == null) {
        break missingId;
      }

      id = R.id.view_add_friend_line;
      View viewAddFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFriendLine == null) {
        break missingId;
      }

      id = R.id.view_add_friend_line2;
      View viewAddFriendLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFriendLine2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above returned non-null.
      return new ActivityAddFriendInfoBinding((ConstraintLayout) rootView, addOtherPlatformFriends,
          btnBack, contentContainer, groupMobileContacts, groupScan, imgQrCode,
          ivAddFriendContactList, ivAddFriendInvite, ivAddFriendScan, lsbvLinkShareInviteFriends,
          tvAddFriend01, tvAddFriendSearch, tvAddFriendTitle, tvMobileContact, viewAddFriendLine,
          viewAddFriendLine2);
    }
    // id keeps the value from the step that broke out, so the message names the first missing view
    // in lookup order; for example, a missing group_scan is reported even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
