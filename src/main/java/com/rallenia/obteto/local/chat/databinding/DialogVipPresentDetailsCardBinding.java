/*
 * Binds the dialog_vip_present_details_card layout's LinearLayout root and its thirteen id'd child
 * views to final typed fields, so callers can reach them without calling findViewById again.
 * Either inflate overload creates the view tree and passes it to bind. bind looks up every child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Only when
 * every lookup succeeds does it construct the binding. The instance holds no state beyond these
 * view references, and they stay non-null for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class DialogVipPresentDetailsCardBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which narrows ViewBinding's View
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyVipCardBg;

  @NonNull
  public final LinearLayout llyPresentText;

  @NonNull
  public final LinearLayout llyStatus;

  @NonNull
  public final LinearLayout llyViewInterest;

  @NonNull
  public final RelativeLayout rlyCard;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPresentText;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceivedName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private DialogVipPresentDetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyVipCardBg, @NonNull LinearLayout llyPresentText,
      @NonNull LinearLayout llyStatus, @NonNull LinearLayout llyViewInterest,
      @NonNull RelativeLayout rlyCard, @NonNull TextView tvCardType, @NonNull TextView tvHint,
      @NonNull TextView tvPresentText, @NonNull TextView tvPresentTime, @NonNull TextView tvReceive,
      @NonNull TextView tvReceivedName, @NonNull TextView tvRefuse, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clyVipCardBg = clyVipCardBg;
    this.llyPresentText = llyPresentText;
    this.llyStatus = llyStatus;
    this.llyViewInterest = llyViewInterest;
    this.rlyCard = rlyCard;
    this.tvCardType = tvCardType;
    this.tvHint = tvHint;
    this.tvPresentText = tvPresentText;
    this.tvPresentTime = tvPresentTime;
    this.tvReceive = tvReceive;
    this.tvReceivedName = tvReceivedName;
    this.tvRefuse = tvRefuse;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPresentDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPresentDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the root rather than the parent. Passing the parent still lets the root's layout attributes
    // become LayoutParams of that parent's type.
    View root = inflater.inflate(R.layout.dialog_vip_present_details_card, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws a
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPresentDetailsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labelled block, id still holds the id that failed, and the code after the block can name it.
    missingId: {
      id = R.id.cly_vipCardBg;
      ConstraintLayout clyVipCardBg = ViewBindings.findChildViewById(rootView, id);
      if (clyVipCardBg == null) {
        break missingId;
      }

      id = R.id.lly_presentText;
      LinearLayout llyPresentText = ViewBindings.findChildViewById(rootView, id);
      if (llyPresentText == null) {
        break missingId;
      }

      id = R.id.lly_status;
      LinearLayout llyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llyStatus == null) {
        break missingId;
      }

      id = R.id.lly_viewInterest;
      LinearLayout llyViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (llyViewInterest == null) {
        break missingId;
      }

      id = R.id.rly_card;
      RelativeLayout rlyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlyCard == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_presentText;
      TextView tvPresentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentText == null) {
        break missingId;
      }

      id = R.id.tv_presentTime;
      TextView tvPresentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receivedName;
      TextView tvReceivedName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A layout whose root is not a LinearLayout
      // therefore fails here with a ClassCastException, after all thirteen children have been
      // found.
      return new DialogVipPresentDetailsCardBinding((LinearLayout) rootView, clyVipCardBg,
          llyPresentText, llyStatus, llyViewInterest, rlyCard, tvCardType, tvHint, tvPresentText,
          tvPresentTime, tvReceive, tvReceivedName, tvRefuse, tvStatus);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing tv_status gives "Missing required view with ID: <package>:id/tv_status". Views are
    // checked in the order above, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
