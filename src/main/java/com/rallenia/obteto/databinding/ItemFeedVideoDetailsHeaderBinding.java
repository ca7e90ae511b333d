/*
 * Gives typed access to the views of the item_feed_video_details_header layout, including a
 * StreamVideoView under layoutVideo. Either inflate overload creates the layout's root and passes
 * it to bind. bind checks nine ids in a fixed order and returns a binding only if all are present;
 * otherwise it throws with the first missing id's resource name. The fields are final and set once
 * by the private constructor, which only bind calls.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.BetterExpandableTextView;
import com.rallenia.obteto.local.widget.StreamVideoView;

public final class ItemFeedVideoDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationMarker;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final StreamVideoView layoutVideo;

  @NonNull
  public final BetterExpandableTextView tvActiveContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvStreamLocation;

  @NonNull
  public final TextView tvStreamSplit;

  @NonNull
  public final TextView tvStreamTime;

  /**
   * Each argument comes from a successful lookup in bind, so the public fields are never null.
   */
  private ItemFeedVideoDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationMarker, @NonNull LinearLayout layoutTitle,
      @NonNull StreamVideoView layoutVideo, @NonNull BetterExpandableTextView tvActiveContent,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvLikeTitle,
      @NonNull TextView tvStreamLocation, @NonNull TextView tvStreamSplit,
      @NonNull TextView tvStreamTime) {
    this.rootView = rootView;
    this.ivLocationMarker = ivLocationMarker;
    this.layoutTitle = layoutTitle;
    this.layoutVideo = layoutVideo;
    this.tvActiveContent = tvActiveContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvLikeTitle = tvLikeTitle;
    this.tvStreamLocation = tvStreamLocation;
    this.tvStreamSplit = tvStreamSplit;
    this.tvStreamTime = tvStreamTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemFeedVideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. With attachToRoot true, LayoutInflater would return
    // parent, but bind needs the layout's root. The parent is still used to generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_feed_video_details_header, parent, false);
    // parent is nullable, but passing true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVideoDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // break missingId leaves this block with id set to the failing lookup. The block ends in a
    // return, so it is left only through a break or that return.
    missingId: {
      id = R.id.ivLocationMarker;
      ImageView ivLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMarker == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      // layoutVideo is fetched as a StreamVideoView. A view of another class under this id throws
      // ClassCastException on assignment rather than being treated as missing.
      StreamVideoView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tvActiveContent;
      BetterExpandableTextView tvActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveContent == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvLikeTitle;
      TextView tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvStreamLocation;
      TextView tvStreamLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamLocation == null) {
        break missingId;
      }

      id = R.id.tvStreamSplit;
      TextView tvStreamSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamSplit == null) {
        break missingId;
      }

      id = R.id.tvStreamTime;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemFeedVideoDetailsHeaderBinding((LinearLayout) rootView, ivLocationMarker,
          layoutTitle, layoutVideo, tvActiveContent, tvCommentTitle, tvLikeTitle, tvStreamLocation,
          tvStreamSplit, tvStreamTime);
    }
    // Example: if ivLocationMarker and layoutTitle resolve but layoutVideo does not, id is
    // R.id.layoutVideo here. The message then ends with its full resource name,
    // package:id/layoutVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
