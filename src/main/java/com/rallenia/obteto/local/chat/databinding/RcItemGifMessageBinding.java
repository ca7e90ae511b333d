/*
 * Gives typed access to the rc_item_gif_message layout, whose root is the custom
 * RCMessageFrameLayout and whose children are an image, a length label, two progress views and
 * download start/failed icons. inflate creates the tree and passes its root to bind. bind finds
 * the six children by id in a fixed order and returns a binding only when all six exist. Otherwise
 * it throws for the first id not found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.CircleProgressView;
import com.rallenia.obteto.local.chat.widget.RCMessageFrameLayout;

public final class RcItemGifMessageBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RCMessageFrameLayout, so callers can use that class's members
   * without casting.
   */
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcDownloadFailed;

  /**
   * Typed as the custom CircleProgressView; a view with this id of another type fails with
   * ClassCastException when bind assigns it.
   */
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

  private RcItemGifMessageBinding(@NonNull RCMessageFrameLayout rootView,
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
    // parent only supplies layout params; attachToRoot is false so the returned view is this
    // layout's root, which bind casts to RCMessageFrameLayout.
    View root = inflater.inflate(R.layout.rc_item_gif_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGifMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with rc_download_failed and rc_length both absent,
      // only rc_download_failed is named.
      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_gif_progress;
      CircleProgressView rcGifProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcGifProgress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_length;
      TextView rcLength = ViewBindings.findChildViewById(rootView, id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.rc_pre_progress;
      ProgressBar rcPreProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcPreProgress == null) {
        break missingId;
      }

      id = R.id.rc_start_download;
      ImageView rcStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (rcStartDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an RCMessageFrameLayout.
      return new RcItemGifMessageBinding((RCMessageFrameLayout) rootView, rcDownloadFailed,
          rcGifProgress, rcImg, rcLength, rcPreProgress, rcStartDownload);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
