/*
 * Binds item_space_voice_play, a LinearLayout with a RoundImageView, a RecycleLottieAnimatorView
 * and a TextView. inflate inflates the layout and attaches it only when asked. It then passes the
 * root to bind, which finds the three children in a fixed order and throws on the first one
 * absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ItemSpaceVoicePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spelled ivMsgUsericon, matching the R.id.ivMsgUsericon that bind looks up.
   */
  @NonNull
  public final RoundImageView ivMsgUsericon;

  @NonNull
  public final RecycleLottieAnimatorView ivMsgVoice;

  @NonNull
  public final TextView tvMsgUserName;

  private ItemSpaceVoicePlayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivMsgUsericon, @NonNull RecycleLottieAnimatorView ivMsgVoice,
      @NonNull TextView tvMsgUserName) {
    this.rootView = rootView;
    this.ivMsgUsericon = ivMsgUsericon;
    this.ivMsgVoice = ivMsgVoice;
    this.tvMsgUserName = tvMsgUserName;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, not a separately found view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_space_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivMsgUsericon, ivMsgVoice, tvMsgUserName; if both ivMsgUsericon and tvMsgUserName
    // are absent, the exception names only ivMsgUsericon, since the block exits at the first null.
    missingId: {
      id = R.id.ivMsgUsericon;
      RoundImageView ivMsgUsericon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUsericon == null) {
        break missingId;
      }

      id = R.id.ivMsgVoice;
      RecycleLottieAnimatorView ivMsgVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgVoice == null) {
        break missingId;
      }

      id = R.id.tvMsgUserName;
      TextView tvMsgUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUserName == null) {
        break missingId;
      }

      return new ItemSpaceVoicePlayBinding((LinearLayout) rootView, ivMsgUsericon, ivMsgVoice,
          tvMsgUserName);
    }
    // The resource name is used only to build the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
