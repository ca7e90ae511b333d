/*
 * Binds item_space_msg_voice: a LinearLayout root holding a RecycleLottieAnimatorView, an
 * ImageView, two TextViews and a plain View. The layout is inflated and attached only if
 * requested. bind then fetches ivMsgVoice, ivVoiceIcon, tvMsgUsername, tvVoiceDuration and
 * viewVoiceDuration in that order. The binding holds only view references and shares no other
 * state.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ItemSpaceMsgVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView ivMsgVoice;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final TextView tvMsgUsername;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Typed as plain View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View viewVoiceDuration;

  /**
   * Argument order matches bind's lookup order; the root arrives already cast.
   */
  private ItemSpaceMsgVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleLottieAnimatorView ivMsgVoice, @NonNull ImageView ivVoiceIcon,
      @NonNull TextView tvMsgUsername, @NonNull TextView tvVoiceDuration,
      @NonNull View viewVoiceDuration) {
    this.rootView = rootView;
    this.ivMsgVoice = ivMsgVoice;
    this.ivVoiceIcon = ivVoiceIcon;
    this.tvMsgUsername = tvMsgUsername;
    this.tvVoiceDuration = tvVoiceDuration;
    this.viewVoiceDuration = viewVoiceDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is returned unattached.
   */
  @NonNull
  public static ItemSpaceMsgVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that only
    // when requested, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_space_msg_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's ID;
    // the code after the block always throws.
    missingId: {
      id = R.id.ivMsgVoice;
      // The generic lookup's result is cast to RecycleLottieAnimatorView on assignment, so a view
      // of another type under this ID throws ClassCastException instead of returning null.
      RecycleLottieAnimatorView ivMsgVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      id = R.id.tvVoiceDuration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.viewVoiceDuration;
      View viewVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceDuration == null) {
        break missingId;
      }

      return new ItemSpaceMsgVoiceBinding((LinearLayout) rootView, ivMsgVoice, ivVoiceIcon,
          tvMsgUsername, tvVoiceDuration, viewVoiceDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
