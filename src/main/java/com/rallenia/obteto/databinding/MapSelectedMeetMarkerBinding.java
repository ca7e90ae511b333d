/*
 * Binds the selected meet marker layout: a ConstraintLayout root with three required
 * AppCompatTextView children for tv_emoji, tv_meet_date and tv_meet_title. bind looks them up in
 * that order. It builds the binding when all three exist and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class MapSelectedMeetMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvMeetDate;

  @NonNull
  public final AppCompatTextView tvMeetTitle;

  /**
   * Stores the given views unchecked; only bind confirms they were found.
   */
  public MapSelectedMeetMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvEmoji, @NonNull AppCompatTextView tvMeetDate,
      @NonNull AppCompatTextView tvMeetTitle) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvMeetDate = tvMeetDate;
    this.tvMeetTitle = tvMeetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSelectedMeetMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSelectedMeetMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the marker root, not the parent, reaches bind; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_selected_meet_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSelectedMeetMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.tv_emoji is the same id the unselected marker binding uses, but findViewById only
      // searches this root and its descendants, so it finds only this layout's view.
      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_meet_date;
      AppCompatTextView tvMeetDate = rootView.findViewById(id);
      if (tvMeetDate == null) {
        break missingId;
      }

      id = R.id.tv_meet_title;
      AppCompatTextView tvMeetTitle = rootView.findViewById(id);
      if (tvMeetTitle == null) {
        break missingId;
      }

      return new MapSelectedMeetMarkerBinding((ConstraintLayout) rootView, tvEmoji, tvMeetDate,
          tvMeetTitle);
    }
    // Only reached through a break; with tv_meet_date missing, the message ends in
    // id/tv_meet_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
