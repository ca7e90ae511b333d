/*
 * Holds typed references to the views of the rc_item_location_message layout: a LinearLayout root
 * plus ten required children covering the location card, its hint texts and the result icon, image
 * and text. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and creates the instance through the private constructor. The fields are final
 * and set once, so a binding stays tied to the one view tree it was bound to, and getRoot returns
 * that tree's root for placing in a container.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.local.chat.R;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubbleTail;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final FrameLayout rcLocationCard;

  @NonNull
  public final FrameLayout rcLocationCardLayout;

  @NonNull
  public final TextView rcLocationHint;

  @NonNull
  public final ImageView rcLocationResultIcon;

  @NonNull
  public final ImageView rcLocationResultImage;

  @NonNull
  public final RoundFrameLayout rcLocationResultLayout;

  @NonNull
  public final TextView rcLocationResultTxt;

  @NonNull
  public final TextView rcLocationTopHint;

  /**
   * Private, so instances come only from bind, which has already checked each child reference for
   * null before calling it.
   */
  private RcItemLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubbleTail, @NonNull LinearLayout rcLayout,
      @NonNull FrameLayout rcLocationCard, @NonNull FrameLayout rcLocationCardLayout,
      @NonNull TextView rcLocationHint, @NonNull ImageView rcLocationResultIcon,
      @NonNull ImageView rcLocationResultImage, @NonNull RoundFrameLayout rcLocationResultLayout,
      @NonNull TextView rcLocationResultTxt, @NonNull TextView rcLocationTopHint) {
    this.rootView = rootView;
    this.ivBubbleTail = ivBubbleTail;
    this.rcLayout = rcLayout;
    this.rcLocationCard = rcLocationCard;
    this.rcLocationCardLayout = rcLocationCardLayout;
    this.rcLocationHint = rcLocationHint;
    this.rcLocationResultIcon = rcLocationResultIcon;
    this.rcLocationResultImage = rcLocationResultImage;
    this.rcLocationResultLayout = rcLocationResultLayout;
    this.rcLocationResultTxt = rcLocationResultTxt;
    this.rcLocationTopHint = rcLocationTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes of the root have no container to build
    // LayoutParams from, so callers that add the root to a list or group later may see default
    // sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are created for the root, but attach is always
    // false here. This way the inflater returns the layout's own root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds this layout, for example one inflated elsewhere.
   * Every child is required, so a missing id throws instead of leaving a null field.
   */
  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so after a break it names
      // exactly the view that failed. For example, if rc_location_card is absent, the first two
      // lookups succeed and id is left at R.id.rc_location_card. If several views are missing,
      // only the first is reported.
      id = R.id.iv_bubble_tail;
      ImageView ivBubbleTail = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleTail == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_card;
      FrameLayout rcLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationCard == null) {
        break missingId;
      }

      id = R.id.rc_location_card_layout;
      FrameLayout rcLocationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationCardLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_hint;
      TextView rcLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationHint == null) {
        break missingId;
      }

      id = R.id.rc_location_result_icon;
      ImageView rcLocationResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultIcon == null) {
        break missingId;
      }

      id = R.id.rc_location_result_image;
      ImageView rcLocationResultImage = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultImage == null) {
        break missingId;
      }

      id = R.id.rc_location_result_layout;
      RoundFrameLayout rcLocationResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_result_txt;
      TextView rcLocationResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultTxt == null) {
        break missingId;
      }

      id = R.id.rc_location_top_hint;
      TextView rcLocationTopHint = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationTopHint == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new RcItemLocationMessageBinding((LinearLayout) rootView, ivBubbleTail, rcLayout,
          rcLocationCard, rcLocationCardLayout, rcLocationHint, rcLocationResultIcon,
          rcLocationResultImage, rcLocationResultLayout, rcLocationResultTxt, rcLocationTopHint);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/rc_location_top_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
