/*
 * Binds the guitar_item_view layout, a ConstraintLayout root holding two AppCompatImageView views
 * (iv_music_playing, iv_stop_music) and two AppCompatTextView views (tv_author_duration,
 * tv_music_name). The first inflate overload forwards to the second with no parent. The second
 * inflates the layout and defers to bind. bind resolves the four ids in order before calling the
 * constructor, and the first id it cannot find becomes a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class GuitarItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMusicPlaying;

  @NonNull
  public final AppCompatImageView ivStopMusic;

  /**
   * The two text fields have the same type, so only their ids keep them apart. A mix-up of those
   * ids in the layout would still bind.
   */
  @NonNull
  public final AppCompatTextView tvAuthorDuration;

  @NonNull
  public final AppCompatTextView tvMusicName;

  public GuitarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMusicPlaying, @NonNull AppCompatImageView ivStopMusic,
      @NonNull AppCompatTextView tvAuthorDuration, @NonNull AppCompatTextView tvMusicName) {
    this.rootView = rootView;
    this.ivMusicPlaying = ivMusicPlaying;
    this.ivStopMusic = ivStopMusic;
    this.tvAuthorDuration = tvAuthorDuration;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuitarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuitarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout parameters from parent. When
    // parent is null, the root is inflated without them.
    View root = inflater.inflate(R.layout.guitar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuitarItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_music_playing and iv_stop_music resolve but tv_author_duration does not, id keeps
    // R.id.tv_author_duration and the throw below reports that name. tv_music_name is then never
    // searched.
    missingId: {
      id = R.id.iv_music_playing;
      AppCompatImageView ivMusicPlaying = rootView.findViewById(id);
      if (ivMusicPlaying == null) {
        break missingId;
      }

      id = R.id.iv_stop_music;
      AppCompatImageView ivStopMusic = rootView.findViewById(id);
      if (ivStopMusic == null) {
        break missingId;
      }

      id = R.id.tv_author_duration;
      AppCompatTextView tvAuthorDuration = rootView.findViewById(id);
      if (tvAuthorDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new GuitarItemViewBinding((ConstraintLayout) rootView, ivMusicPlaying, ivStopMusic,
          tvAuthorDuration, tvMusicName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
