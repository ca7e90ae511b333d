/*
 * Binds the chat_list_boop_photo_item layout: a RelativeLayout root with a RoundImageView, a
 * TextView named ivMsgImageBg, a KeywordView and two ShapeableImageViews. Instances come only from
 * bind, reached directly or through inflate, and ChatListBoopItemBinding also calls bind on its
 * photoContainerInclude view. bind checks five ids in order and throws naming the first absent
 * one, so a returned object has every field set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.KeywordView;

public final class ChatListBoopPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivMsgImage;

  @NonNull
  public final TextView ivMsgImageBg;

  @NonNull
  public final KeywordView kwText;

  @NonNull
  public final ShapeableImageView phoneVoiceIcon;

  @NonNull
  public final ShapeableImageView voiceBgShadow;

  private ChatListBoopPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivMsgImage, @NonNull TextView ivMsgImageBg,
      @NonNull KeywordView kwText, @NonNull ShapeableImageView phoneVoiceIcon,
      @NonNull ShapeableImageView voiceBgShadow) {
    this.rootView = rootView;
    this.ivMsgImage = ivMsgImage;
    this.ivMsgImageBg = ivMsgImageBg;
    this.kwText = kwText;
    this.phoneVoiceIcon = phoneVoiceIcon;
    this.voiceBgShadow = voiceBgShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBoopPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBoopPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent during inflation; attaching happens later through addView, so
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.chat_list_boop_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBoopPhotoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The five lookups run in the order ivMsgImage, ivMsgImageBg, kwText, phone_voice_icon,
    // voice_bg_shadow. If only phone_voice_icon is missing, three lookups succeed and the block
    // exits with id equal to R.id.phone_voice_icon.
    missingId: {
      id = R.id.ivMsgImage;
      RoundImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.ivMsgImageBg;
      TextView ivMsgImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImageBg == null) {
        break missingId;
      }

      id = R.id.kwText;
      KeywordView kwText = ViewBindings.findChildViewById(rootView, id);
      if (kwText == null) {
        break missingId;
      }

      id = R.id.phone_voice_icon;
      ShapeableImageView phoneVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneVoiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_bg_shadow;
      ShapeableImageView voiceBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (voiceBgShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a RelativeLayout.
      return new ChatListBoopPhotoItemBinding((RelativeLayout) rootView, ivMsgImage, ivMsgImageBg,
          kwText, phoneVoiceIcon, voiceBgShadow);
    }
    // The id left by the break becomes a resource name, such as one ending in id/phone_voice_icon,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
