/*
 * Holds typed references to the children of the soulmate_friend_matching_card layout, rooted in a
 * FrameLayout. These include an avatar frame holding a RoundImageView, a tag container, and text
 * and image views. Inflation passes the new root to bind, which checks seven ids in order. bind
 * builds the instance only when all seven are present, and otherwise throws NullPointerException
 * naming the first id missing.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the soulmate_friend_matching_card.xml layout file.
 */
public final class SoulmateFriendMatchingCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to FrameLayout, which fails with
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Typed as RoundImageView, so the view under iv_avatar must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Only the container is bound; its children are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView matchingValue;

  @NonNull
  public final AppCompatImageView sex;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private SoulmateFriendMatchingCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull RoundImageView ivAvatar,
      @NonNull LinearLayout llTags, @NonNull TextView matchingValue,
      @NonNull AppCompatImageView sex, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.llTags = llTags;
    this.matchingValue = matchingValue;
    this.sex = sex;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateFriendMatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateFriendMatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind sees the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.soulmate_friend_matching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateFriendMatchingCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A miss breaks out, so the error names the first absent id. For example, if only tv_name is
    // missing, all six earlier views are found and id equals R.id.tv_name at the break.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.matching_value;
      TextView matchingValue = ViewBindings.findChildViewById(rootView, id);
      if (matchingValue == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SoulmateFriendMatchingCardBinding((FrameLayout) rootView, flAvatar, ivAvatar,
          llTags, matchingValue, sex, tvDesc, tvName);
    }
    // getResourceName maps the failed numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
