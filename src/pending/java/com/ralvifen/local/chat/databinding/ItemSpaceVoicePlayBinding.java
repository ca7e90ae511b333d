/*
 * Gives typed access to the item_space_voice_play layout: a LinearLayout root with a round user
 * icon, a RecycleLottieAnimatorView and a username text. Inflation hands the new tree to bind,
 * which resolves the three ids in order and throws naming the first absent one. Otherwise it
 * returns a binding whose four final fields all come from that tree.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.github.xiaofeidev.round.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceVoicePlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivMsgUsericon;

  @NonNull
  public final RecycleLottieAnimatorView ivMsgVoice;

  /**
   * Its id, tvMsgUserName, differs in case from the tvMsgUsername id used by the voice and image
   * message bindings, so this layout must declare exactly this spelling.
   */
  @NonNull
  public final TextView tvMsgUserName;

  public ItemSpaceVoicePlayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivMsgUsericon, @NonNull RecycleLottieAnimatorView ivMsgVoice,
      @NonNull TextView tvMsgUserName) {
    this.rootView = rootView;
    this.ivMsgUsericon = ivMsgUsericon;
    this.ivMsgVoice = ivMsgVoice;
    this.tvMsgUserName = tvMsgUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_voice_play, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceVoicePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMsgUsericon;
      RoundImageView ivMsgUsericon = rootView.findViewById(id);
      if (ivMsgUsericon == null) {
        break missingId;
      }

      id = R.id.ivMsgVoice;
      RecycleLottieAnimatorView ivMsgVoice = rootView.findViewById(id);
      if (ivMsgVoice == null) {
        break missingId;
      }

      id = R.id.tvMsgUserName;
      TextView tvMsgUserName = rootView.findViewById(id);
      if (tvMsgUserName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all three views are found.
      return new ItemSpaceVoicePlayBinding((LinearLayout) rootView, ivMsgUsericon, ivMsgVoice,
          tvMsgUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
