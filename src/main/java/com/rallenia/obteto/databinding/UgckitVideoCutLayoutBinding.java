/*
 * Binds the video cut screen layout, whose LinearLayout root holds a title bar, a VideoCutLayout,
 * a VideoPlayLayout and a text view with id next. inflate turns the layout resource into views and
 * hands the root to bind. bind finds the four children by id and throws on the first one that is
 * missing. The custom layout classes are exposed as typed fields, so callers can invoke their own
 * methods directly.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.TitleBarLayout;
import com.rallenia.obteto.local.publish.ugckit.module.cut.VideoCutLayout;
import com.rallenia.obteto.local.publish.ugckit.module.cut.VideoPlayLayout;

public final class UgckitVideoCutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final VideoCutLayout videoCutLayout;

  @NonNull
  public final VideoPlayLayout videoPlayLayout;

  @NonNull
  public static UgckitVideoCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and attachToParent
    // adds the root by hand, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.ugckit_video_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private UgckitVideoCutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView next, @NonNull TitleBarLayout titleBarLayout,
      @NonNull VideoCutLayout videoCutLayout, @NonNull VideoPlayLayout videoPlayLayout) {
    this.rootView = rootView;
    this.next = next;
    this.titleBarLayout = titleBarLayout;
    this.videoCutLayout = videoCutLayout;
    this.videoPlayLayout = videoPlayLayout;
  }

  @NonNull
  public static UgckitVideoCutLayoutBinding bind(@NonNull View rootView) {
    String missingId;

    // Checks run as next, titleBar_layout, video_cut_layout, video_play_layout; with several views
    // missing, only the first in this order appears in the error.
    AppCompatTextView next = ViewBindings.findChildViewById(rootView, R.id.next);
    if (next == null) {
      missingId = rootView.getResources().getResourceName(R.id.next);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The id is spelled titleBar_layout with mixed case. The edit-layout binding looks up the same
    // id, so the XML of both layouts must keep that exact name.
    TitleBarLayout titleBarLayout = ViewBindings.findChildViewById(rootView, R.id.titleBar_layout);
    if (titleBarLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.titleBar_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    VideoCutLayout videoCutLayout = ViewBindings.findChildViewById(rootView, R.id.video_cut_layout);
    if (videoCutLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.video_cut_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    VideoPlayLayout videoPlayLayout = ViewBindings.findChildViewById(rootView, R.id.video_play_layout);
    if (videoPlayLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.video_play_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other root type throws
    // ClassCastException here, after all four lookups have succeeded.
    return new UgckitVideoCutLayoutBinding((LinearLayout) rootView, next, titleBarLayout,
        videoCutLayout, videoPlayLayout);
  }
}
