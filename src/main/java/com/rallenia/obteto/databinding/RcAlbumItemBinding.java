/*
 * Wraps the album list item layout, exposing its ConstraintLayout root and four child views: an
 * inner ConstraintLayout, an icon, a MusicRecordView and a text view. inflate creates the tree and
 * passes it to bind. bind checks each child by ID in order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.spaceprop.view.MusicRecordView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class RcAlbumItemBinding implements ViewBinding {
  /**
   * The layout's top view, taken by casting the view given to bind; clAlbum is a separate field
   * filled by its own ID lookup.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout clAlbum;

  public final AppCompatImageView ivMusicIcon;

  public final MusicRecordView musicRecordView;

  public final AppCompatTextView tvMusicName;

  public RcAlbumItemBinding(ConstraintLayout rootView,
      ConstraintLayout clAlbum, AppCompatImageView ivMusicIcon,
      MusicRecordView musicRecordView, AppCompatTextView tvMusicName) {
    this.rootView = rootView;
    this.clAlbum = clAlbum;
    this.ivMusicIcon = ivMusicIcon;
    this.musicRecordView = musicRecordView;
    this.tvMusicName = tvMusicName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RcAlbumItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcAlbumItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params only; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcAlbumItemBinding bind(View rootView) {
    int id;
    // A break from this labelled block carries the failing ID in id. Example: if music_record_view
    // is missing, the first two lookups succeed, the third breaks, and the error names
    // R.id.music_record_view.
    missingId: {
      id = R.id.cl_album;
      ConstraintLayout clAlbum = (ConstraintLayout) rootView.findViewById(id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.iv_music_icon;
      AppCompatImageView ivMusicIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.music_record_view;
      // The view under this ID must be a MusicRecordView or a subclass, or the cast throws
      // ClassCastException.
      MusicRecordView musicRecordView = (MusicRecordView) rootView.findViewById(id);
      if (musicRecordView == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView tvMusicName = (AppCompatTextView) rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; a root that is not a ConstraintLayout
      // fails the cast.
      return new RcAlbumItemBinding((ConstraintLayout) rootView, clAlbum, ivMusicIcon,
          musicRecordView, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
