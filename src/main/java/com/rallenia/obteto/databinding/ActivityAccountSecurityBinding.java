/*
 * Binds the account-security layout, whose root is a LinearLayout, to typed fields. The static
 * inflate overloads inflate the layout and pass its root to bind; bind can also take a view
 * inflated elsewhere. bind looks up each required child by id in a fixed order and hands them all
 * to the private constructor, so every field is set once, is final and is never null. The first
 * lookup that returns null stops construction, and a NullPointerException naming that id's
 * resource is thrown instead.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout clBindMailNumber;

  @NonNull
  public final ConstraintLayout clBindPhoneNumber;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView itemTwoNext;

  /**
   * Must be a ConstraintLayout in the layout; bind assigns the lookup result straight to this
   * type, so any other widget class under this id throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAccountClean;

  @NonNull
  public final AppCompatImageView mailFlag;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View mailRedPoint;

  @NonNull
  public final AppCompatImageView phoneFlag;

  /**
   * Also a plain View, looked up under phone_red_point in the same way as mailRedPoint.
   */
  @NonNull
  public final View phoneRedPoint;

  @NonNull
  public final AppCompatTextView tvItemMail;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemNameOne;

  @NonNull
  public final AppCompatTextView tvItemNameTwo;

  @NonNull
  public final AppCompatTextView tvMailNumber;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout clBindMailNumber,
      @NonNull ConstraintLayout clBindPhoneNumber, @NonNull ConstraintLayout clChangePassword,
      @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView itemTwoNext,
      @NonNull ConstraintLayout llAccountClean, @NonNull AppCompatImageView mailFlag,
      @NonNull View mailRedPoint, @NonNull AppCompatImageView phoneFlag,
      @NonNull View phoneRedPoint, @NonNull AppCompatTextView tvItemMail,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemNameOne,
      @NonNull AppCompatTextView tvItemNameTwo, @NonNull AppCompatTextView tvMailNumber,
      @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clBindMailNumber = clBindMailNumber;
    this.clBindPhoneNumber = clBindPhoneNumber;
    this.clChangePassword = clChangePassword;
    this.contentContainer = contentContainer;
    this.itemTwoNext = itemTwoNext;
    this.llAccountClean = llAccountClean;
    this.mailFlag = mailFlag;
    this.mailRedPoint = mailRedPoint;
    this.phoneFlag = phoneFlag;
    this.phoneRedPoint = phoneRedPoint;
    this.tvItemMail = tvItemMail;
    this.tvItemName = tvItemName;
    this.tvItemNameOne = tvItemNameOne;
    this.tvItemNameTwo = tvItemNameTwo;
    this.tvMailNumber = tvMailNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attach is false; the addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic and takes its type from this assignment, so a btn_back of
      // another widget class fails with ClassCastException instead of taking the missing-view
      // path.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_bind_mail_number;
      ConstraintLayout clBindMailNumber = ViewBindings.findChildViewById(rootView, id);
      if (clBindMailNumber == null) {
        break missingId;
      }

      id = R.id.cl_bind_phone_number;
      ConstraintLayout clBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_change_password;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      // The root doubles as contentContainer with no lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.item_two_next;
      AppCompatImageView itemTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoNext == null) {
        break missingId;
      }

      id = R.id.ll_account_clean;
      ConstraintLayout llAccountClean = ViewBindings.findChildViewById(rootView, id);
      if (llAccountClean == null) {
        break missingId;
      }

      id = R.id.mail_flag;
      AppCompatImageView mailFlag = ViewBindings.findChildViewById(rootView, id);
      if (mailFlag == null) {
        break missingId;
      }

      id = R.id.mail_red_point;
      // Any View subclass is accepted for mail_red_point because the target type is View itself.
      View mailRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (mailRedPoint == null) {
        break missingId;
      }

      id = R.id.phone_flag;
      AppCompatImageView phoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlag == null) {
        break missingId;
      }

      id = R.id.phone_red_point;
      View phoneRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (phoneRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_mail;
      AppCompatTextView tvItemMail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMail == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name_one;
      AppCompatTextView tvItemNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameOne == null) {
        break missingId;
      }

      id = R.id.tv_item_name_two;
      AppCompatTextView tvItemNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_mail_number;
      AppCompatTextView tvMailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // treat all of its arguments as @NonNull.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, btnBack,
          clBindMailNumber, clBindPhoneNumber, clChangePassword, contentContainer, itemTwoNext,
          llAccountClean, mailFlag, mailRedPoint, phoneFlag, phoneRedPoint, tvItemMail, tvItemName,
          tvItemNameOne, tvItemNameTwo, tvMailNumber, tvPhoneNumber);
    }
    // id still holds the value set by the last step before the break, so only the first absent
    // view in this order is named; if mail_flag and tv_item_mail are both absent, only mail_flag
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
