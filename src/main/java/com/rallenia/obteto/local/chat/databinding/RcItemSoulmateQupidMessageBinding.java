/*
 * Binds the rc_item_soulmate_qupid_message layout into eight typed fields, mixing app widgets (an
 * online-status header view and a profile tag image view) with AppCompat image and text views, a
 * plain TextView and a plain View. Both inflate overloads build the LinearLayout root and call
 * bind. bind walks the eight IDs in a fixed order, stops at the first one not found below the root
 * and throws with that ID's resource name. Only when all eight are present does it call the
 * private constructor, so every field of a binding is non-null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.message.provider.ProfileTagImageView;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class RcItemSoulmateQupidMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare UserOnlineStatusHeaderView, or a subclass, under ivMatchIcon; any
   * other class there makes bind throw ClassCastException.
   */
  @NonNull
  public final UserOnlineStatusHeaderView ivMatchIcon;

  @NonNull
  public final AppCompatImageView ivQupidIcon;

  /**
   * Typed as plain View, so any view class under llLine satisfies the lookup.
   */
  @NonNull
  public final View llLine;

  @NonNull
  public final ProfileTagImageView llTagImageContent;

  /**
   * Three text fields are AppCompatTextView while tvQupidName is a plain TextView; a layout edit
   * must keep each declared class assignable to its field type.
   */
  @NonNull
  public final AppCompatTextView tvMatchUserName;

  @NonNull
  public final TextView tvQupidName;

  @NonNull
  public final AppCompatTextView tvSayHello;

  @NonNull
  public final AppCompatTextView tvSayHi;

  /**
   * Private, so every instance comes from bind with all eight views found; the argument order in
   * bind must follow this parameter order.
   */
  private RcItemSoulmateQupidMessageBinding(@NonNull LinearLayout rootView,
      @NonNull UserOnlineStatusHeaderView ivMatchIcon, @NonNull AppCompatImageView ivQupidIcon,
      @NonNull View llLine, @NonNull ProfileTagImageView llTagImageContent,
      @NonNull AppCompatTextView tvMatchUserName, @NonNull TextView tvQupidName,
      @NonNull AppCompatTextView tvSayHello, @NonNull AppCompatTextView tvSayHi) {
    this.rootView = rootView;
    this.ivMatchIcon = ivMatchIcon;
    this.ivQupidIcon = ivQupidIcon;
    this.llLine = llLine;
    this.llTagImageContent = llTagImageContent;
    this.tvMatchUserName = tvMatchUserName;
    this.tvQupidName = tvQupidName;
    this.tvSayHello = tvSayHello;
    this.tvSayHi = tvSayHi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSoulmateQupidMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSoulmateQupidMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_soulmate_qupid_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSoulmateQupidMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still set to the failed lookup; falling through to the
    // return means all eight were found.
    missingId: {
      id = R.id.ivMatchIcon;
      UserOnlineStatusHeaderView ivMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIcon == null) {
        break missingId;
      }

      id = R.id.ivQupidIcon;
      AppCompatImageView ivQupidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQupidIcon == null) {
        break missingId;
      }

      id = R.id.llLine;
      View llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llTagImageContent;
      ProfileTagImageView llTagImageContent = ViewBindings.findChildViewById(rootView, id);
      if (llTagImageContent == null) {
        break missingId;
      }

      id = R.id.tvMatchUserName;
      AppCompatTextView tvMatchUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchUserName == null) {
        break missingId;
      }

      id = R.id.tvQupidName;
      TextView tvQupidName = ViewBindings.findChildViewById(rootView, id);
      if (tvQupidName == null) {
        break missingId;
      }

      id = R.id.tvSayHello;
      AppCompatTextView tvSayHello = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHello == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      AppCompatTextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new RcItemSoulmateQupidMessageBinding((LinearLayout) rootView, ivMatchIcon, ivQupidIcon,
          llLine, llTagImageContent, tvMatchUserName, tvQupidName, tvSayHello, tvSayHi);
    }
    // Example: if llLine and tvSayHi are both missing, the llLine check comes first, so id holds
    // R.id.llLine and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
