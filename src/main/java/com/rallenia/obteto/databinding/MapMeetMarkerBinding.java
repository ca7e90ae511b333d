/*
 * Binds a map marker layout with a ConstraintLayout root and three required children: an
 * AppCompatImageView, an AppCompatTextView and a TextView. bind resolves them in the order
 * iv_meet_marker_bg, tv_emoji, tv_meet_times and throws with the first missing id. Both inflate
 * overloads inflate the layout and then call bind, so every binding comes from that single check.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MapMeetMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMeetMarkerBg;

  @NonNull
  public final AppCompatTextView tvEmoji;

  /**
   * Typed as a plain TextView while tvEmoji is an AppCompatTextView; the assignment in bind only
   * needs the found view to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvMeetTimes;

  public MapMeetMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMeetMarkerBg, @NonNull AppCompatTextView tvEmoji,
      @NonNull TextView tvMeetTimes) {
    this.rootView = rootView;
    this.ivMeetMarkerBg = ivMeetMarkerBg;
    this.tvEmoji = tvEmoji;
    this.tvMeetTimes = tvMeetTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMeetMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMeetMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the marker's ConstraintLayout root for bind instead of
    // the parent; adding it afterwards when attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_meet_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMeetMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_meet_marker_bg;
      AppCompatImageView ivMeetMarkerBg = rootView.findViewById(id);
      if (ivMeetMarkerBg == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_meet_times;
      TextView tvMeetTimes = rootView.findViewById(id);
      if (tvMeetTimes == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout for this cast; otherwise
      // ClassCastException is thrown even when all three children exist.
      return new MapMeetMarkerBinding((ConstraintLayout) rootView, ivMeetMarkerBg, tvEmoji,
          tvMeetTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
