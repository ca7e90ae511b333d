/*
 * Holds typed references to a gif message item whose root is an RCMessageFrameLayout: an image, a
 * tail image, a length text, a ProgressBar, a CircleProgressView and start-download and
 * download-failed images. The inflate overloads inflate the item layout and pass its root to bind,
 * which looks up the seven children by id in declaration order and returns a binding only when all
 * are present. getRoot returns the RCMessageFrameLayout type, so callers get that root type
 * without a cast.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.CircleProgressView;
import com.ralvifen.local.chat.widget.RCMessageFrameLayout;

import unnamed.RootViewBinding;

public final class RcStayWhileItemGifMessageBinding implements RootViewBinding {
  /**
   * bind casts the root to RCMessageFrameLayout, so the item layout's root element must be that
   * class.
   */
  @NonNull
  public final RCMessageFrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgTails;

  @NonNull
  public final ImageView rcDownloadFailed;

  /**
   * The lookup result is cast to CircleProgressView, so the view with id rc_gif_progress must be
   * that class.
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

  public RcStayWhileItemGifMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull AppCompatImageView imgTails, @NonNull ImageView rcDownloadFailed,
      @NonNull CircleProgressView rcGifProgress, @NonNull ImageView rcImg,
      @NonNull TextView rcLength, @NonNull ProgressBar rcPreProgress,
      @NonNull ImageView rcStartDownload) {
    this.rootView = rootView;
    this.imgTails = imgTails;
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
  public static RcStayWhileItemGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcStayWhileItemGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the item itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.rc_stay_while_item_gif_message, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcStayWhileItemGifMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Seven lookups run, img_tails first and rc_start_download last; the first that returns null
    // leaves the block with id set to its value.
    missingId: {
      id = R.id.img_tails;
      AppCompatImageView imgTails = rootView.findViewById(id);
      if (imgTails == null) {
        break missingId;
      }

      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = rootView.findViewById(id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_gif_progress;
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

      // The cast to RCMessageFrameLayout comes after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new RcStayWhileItemGifMessageBinding((RCMessageFrameLayout) rootView, imgTails,
          rcDownloadFailed, rcGifProgress, rcImg, rcLength, rcPreProgress, rcStartDownload);
    }
    // For example, if rc_img is absent, the lookups for img_tails, rc_download_failed and
    // rc_gif_progress have passed and id holds R.id.rc_img, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
