/*
 * Binds the single text view tv_emoji inside the layout R.layout.item_meet_marker_emoji, whose
 * root is a ConstraintLayout. inflate creates the tree and hands it to bind. bind returns a holder
 * with the root and that text view, or throws a NullPointerException naming tv_emoji when it is
 * absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMeetMarkerEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmoji;

  public ItemMeetMarkerEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetMarkerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetMarkerEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView attaches the root
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meet_marker_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetMarkerEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = (AppCompatTextView) rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      return new ItemMeetMarkerEmojiBinding((ConstraintLayout) rootView, tvEmoji);
    }
    // With only one lookup, the only ID this can report is R.id.tv_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
