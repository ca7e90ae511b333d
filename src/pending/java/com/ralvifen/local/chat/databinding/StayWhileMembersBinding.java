/*
 * Gives typed access to every child of the stay_while_members layout by finding each one once and
 * keeping it in a final field. Both inflate methods end in the three-argument form, which inflates
 * the layout, optionally adds it to a parent, and then calls bind. bind checks the children one at
 * a time in a fixed order, holding each in a local, and only builds the object after all thirteen
 * are found. A missing child ends in a NullPointerException that names it. A child or root of the
 * wrong class ends in a ClassCastException instead.
 */
package com.ralvifen.local.chat.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the stay_while_members layout, whose root is a LinearLayout. Each child view
 * must be present or bind throws.
 */
public final class StayWhileMembersBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to LinearLayout, so getRoot and every child field
   * refer to one inflated tree.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flyManageBottomLine;

  @NonNull
  public final AppCompatImageView ivDialogBack;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final LinearLayout llyBottomBtnGroup;

  @NonNull
  public final LinearLayout llyEditName;

  @NonNull
  public final LinearLayout llyInvite;

  @NonNull
  public final TextView membersCancel;

  @NonNull
  public final TextView membersDissolve;

  @NonNull
  public final TextView membersQuit;

  /**
   * The view under members_rv must be a RecyclerView. Any other widget under that id passes the
   * null check but fails the cast in bind.
   */
  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView membersTitle;

  @NonNull
  public final RelativeLayout rlyVTitle;

  @NonNull
  public final View vBlank;

  /**
   * The constructor performs no checks and simply stores its arguments. A direct caller that
   * passes null gets a binding with a null field despite the annotations, so bind is the path that
   * guarantees the fields are filled.
   */
  public StayWhileMembersBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flyManageBottomLine, @NonNull AppCompatImageView ivDialogBack,
      @NonNull AppCompatImageView ivEditName, @NonNull LinearLayout llyBottomBtnGroup,
      @NonNull LinearLayout llyEditName, @NonNull LinearLayout llyInvite,
      @NonNull TextView membersCancel, @NonNull TextView membersDissolve,
      @NonNull TextView membersQuit, @NonNull RecyclerView membersRv, @NonNull TextView membersTitle,
      @NonNull RelativeLayout rlyVTitle, @NonNull View vBlank) {
    this.root = root;
    this.flyManageBottomLine = flyManageBottomLine;
    this.ivDialogBack = ivDialogBack;
    this.ivEditName = ivEditName;
    this.llyBottomBtnGroup = llyBottomBtnGroup;
    this.llyEditName = llyEditName;
    this.llyInvite = llyInvite;
    this.membersCancel = membersCancel;
    this.membersDissolve = membersDissolve;
    this.membersQuit = membersQuit;
    this.membersRv = membersRv;
    this.membersTitle = membersTitle;
    this.rlyVTitle = rlyVTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root field and does no lookup, so repeated calls are cheap and always
    // give the same instance.
    return root;
  }

  @NonNull
  public static StayWhileMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root's layout_ attributes have no parent to resolve against,
    // and nothing is attached; the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayWhileMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent layout params are used while attachment stays under the caller's
    // control.
    View root = inflater.inflate(R$layout.stay_while_members, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static StayWhileMembersBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups decides which id is reported when more than one view is missing: the
    // earliest wins.
    missingId: {
      // Resource names here mix underscores with camelCase, such as fly_manageBottomLine, while
      // the Java field is flyManageBottomLine. Renaming the id in the layout changes which
      // constant this line must use.
      id = R$id.fly_manageBottomLine;
      FrameLayout flyManageBottomLine = (FrameLayout) rootView.findViewById(id);
      if (flyManageBottomLine == null) {
        break missingId;
      }

      id = R$id.iv_dialogBack;
      AppCompatImageView ivDialogBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivDialogBack == null) {
        break missingId;
      }

      id = R$id.iv_editName;
      AppCompatImageView ivEditName = (AppCompatImageView) rootView.findViewById(id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R$id.lly_bottomBtnGroup;
      LinearLayout llyBottomBtnGroup = (LinearLayout) rootView.findViewById(id);
      if (llyBottomBtnGroup == null) {
        break missingId;
      }

      id = R$id.lly_editName;
      LinearLayout llyEditName = (LinearLayout) rootView.findViewById(id);
      if (llyEditName == null) {
        break missingId;
      }

      // For example, if only lly_invite is absent, the five lookups before it succeed and this
      // check breaks with id still set to lly_invite.
      id = R$id.lly_invite;
      LinearLayout llyInvite = (LinearLayout) rootView.findViewById(id);
      if (llyInvite == null) {
        break missingId;
      }

      id = R$id.members_cancel;
      TextView membersCancel = (TextView) rootView.findViewById(id);
      if (membersCancel == null) {
        break missingId;
      }

      id = R$id.members_dissolve;
      TextView membersDissolve = (TextView) rootView.findViewById(id);
      if (membersDissolve == null) {
        break missingId;
      }

      id = R$id.members_quit;
      TextView membersQuit = (TextView) rootView.findViewById(id);
      if (membersQuit == null) {
        break missingId;
      }

      id = R$id.members_rv;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // producing the missing-view message.
      RecyclerView membersRv = (RecyclerView) rootView.findViewById(id);
      if (membersRv == null) {
        break missingId;
      }

      id = R$id.members_title;
      TextView membersTitle = (TextView) rootView.findViewById(id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R$id.rly_vTitle;
      RelativeLayout rlyVTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlyVTitle == null) {
        break missingId;
      }

      id = R$id.v_blank;
      // Typed as View, so no cast can fail here; only absence is checked.
      View vBlank = rootView.findViewById(id);
      if (vBlank == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root type changes.
      return new StayWhileMembersBinding((LinearLayout) rootView, flyManageBottomLine, ivDialogBack,
          ivEditName, llyBottomBtnGroup, llyEditName, llyInvite, membersCancel, membersDissolve,
          membersQuit, membersRv, membersTitle, rlyVTitle, vBlank);
    }
    // id still holds the failing lookup because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/members_quit preceded by the package name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
