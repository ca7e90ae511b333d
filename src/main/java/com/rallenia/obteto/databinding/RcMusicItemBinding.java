/*
 * Binds R.layout.rc_music_item, a ConstraintLayout row with one image and three text views.
 * inflate without a parent builds a detached row, and the three-argument form lets a caller pass a
 * parent for layout params and choose whether to attach. Both forms end in bind, which throws on
 * the first missing child and otherwise returns the filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class RcMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMusicPlaying;

  @NonNull
  public final AppCompatTextView tvAuthorDuration;

  @NonNull
  public final AppCompatTextView tvMusicName;

  @NonNull
  public final AppCompatTextView tvMusicNum;

  private RcMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMusicPlaying, @NonNull AppCompatTextView tvAuthorDuration,
      @NonNull AppCompatTextView tvMusicName, @NonNull AppCompatTextView tvMusicNum) {
    this.rootView = rootView;
    this.ivMusicPlaying = ivMusicPlaying;
    this.tvAuthorDuration = tvAuthorDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusicNum = tvMusicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a row with default layout params, because no parent is consulted during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_music_item, parent, false);
    // When attachToParent is true the row is added after parent's existing children; when it is
    // false the row keeps params derived from parent but has no parent until someone adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMusicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // The order is iv_music_playing, tv_author_duration, tv_music_name, tv_music_num. If only the
    // last is absent, the first three lookups succeed and their results are dropped when the break
    // skips the constructor.
    missingId: {
      id = R.id.iv_music_playing;
      AppCompatImageView ivMusicPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlaying == null) {
        break missingId;
      }

      id = R.id.tv_author_duration;
      AppCompatTextView tvAuthorDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      AppCompatTextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNum == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other type throws
      // ClassCastException here rather than the missing-view error.
      return new RcMusicItemBinding((ConstraintLayout) rootView, ivMusicPlaying, tvAuthorDuration,
          tvMusicName, tvMusicNum);
    }
    // Reached only by a break, so id always names a view that findChildViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
