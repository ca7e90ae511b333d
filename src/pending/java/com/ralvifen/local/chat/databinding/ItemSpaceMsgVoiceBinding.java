/*
 * Binds the item_space_msg_voice layout: a LinearLayout root with a RecycleLottieAnimatorView, a
 * voice icon, a username, a duration text and a plain view with id viewVoiceDuration. Inflation
 * hands the tree to bind, which finds the five children in order and throws on the first absent
 * id. Otherwise it stores all six references in final fields.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceMsgVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView ivMsgVoice;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final TextView tvMsgUsername;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewVoiceDuration;

  /**
   * Performs no lookup or check; passing views from different trees would produce a binding that
   * mixes them.
   */
  public ItemSpaceMsgVoiceBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemSpaceMsgVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from the XML and no attachment; the caller adds getRoot
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape layout parameters while keeping the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.item_space_msg_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMsgVoice;
      // Assigned to RecycleLottieAnimatorView, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view exception.
      RecycleLottieAnimatorView ivMsgVoice = rootView.findViewById(id);
      if (ivMsgVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = rootView.findViewById(id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = rootView.findViewById(id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      id = R.id.tvVoiceDuration;
      TextView tvVoiceDuration = rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.viewVoiceDuration;
      View viewVoiceDuration = rootView.findViewById(id);
      if (viewVoiceDuration == null) {
        break missingId;
      }

      return new ItemSpaceMsgVoiceBinding((LinearLayout) rootView, ivMsgVoice, ivVoiceIcon,
          tvMsgUsername, tvVoiceDuration, viewVoiceDuration);
    }
    // Example: if ivMsgVoice and ivVoiceIcon resolve but tvMsgUsername does not, id holds the
    // tvMsgUsername id and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
