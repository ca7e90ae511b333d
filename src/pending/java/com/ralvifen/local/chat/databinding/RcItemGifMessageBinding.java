/*
 * Gives typed access to the rc_item_gif_message layout, whose root is the app's
 * RCMessageFrameLayout, and to six children: three ImageViews, a CircleProgressView, a TextView
 * and a ProgressBar. inflate creates the view tree detached and hands it to bind, which resolves
 * each child in a fixed order and fails fast with the name of the first one it cannot find. The
 * returned instance keeps these references as final fields for its lifetime.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.CircleProgressView;
import com.ralvifen.local.chat.widget.RCMessageFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RcItemGifMessageBinding implements ViewBinding {
  @NonNull
  public final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcDownloadFailed;

  @NonNull
  public final CircleProgressView rcGifProgress;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final TextView rcLength;

  @NonNull
  public final ProgressBar rcPreProgress;

  @NonNull
  public final ImageView rcStartDownload;

  public RcItemGifMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull ImageView rcDownloadFailed, @NonNull CircleProgressView rcGifProgress,
      @NonNull ImageView rcImg, @NonNull TextView rcLength, @NonNull ProgressBar rcPreProgress,
      @NonNull ImageView rcStartDownload) {
    this.rootView = rootView;
    this.rcDownloadFailed = rcDownloadFailed;
    this.rcGifProgress = rcGifProgress;
    this.rcImg = rcImg;
    this.rcLength = rcLength;
    this.rcPreProgress = rcPreProgress;
    this.rcStartDownload = rcStartDownload;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards gives the same tree as attaching during inflation,
    // but the parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rc_item_gif_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGifMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order from rc_download_failed to rc_start_download, and the first null breaks
    // out with id still set to that lookup: a layout lacking only rc_length yields a message
    // naming rc_length.
    missingId: {
      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = rootView.findViewById(id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_gif_progress;
      // findViewById is generic, so the result is assigned to CircleProgressView without an
      // explicit cast; a view of another class under this id throws ClassCastException here.
      CircleProgressView rcGifProgress = rootView.findViewById(id);
      if (rcGifProgress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_length;
      TextView rcLength = rootView.findViewById(id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.rc_pre_progress;
      ProgressBar rcPreProgress = rootView.findViewById(id);
      if (rcPreProgress == null) {
        break missingId;
      }

      id = R.id.rc_start_download;
      ImageView rcStartDownload = rootView.findViewById(id);
      if (rcStartDownload == null) {
        break missingId;
      }

      return new RcItemGifMessageBinding((RCMessageFrameLayout) rootView, rcDownloadFailed,
          rcGifProgress, rcImg, rcLength, rcPreProgress, rcStartDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
