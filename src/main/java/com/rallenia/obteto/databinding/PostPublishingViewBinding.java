/*
 * Binds the post_publishing_view layout, a LinearLayout root holding three text views, an image
 * view and a RoundImageView. The inflate methods inflate the layout and pass the root to bind.
 * bind resolves the five children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The root is exposed twice, as rootView through getRoot and as the
 * public postPublishingView field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class PostPublishingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ignore;

  @NonNull
  public final AppCompatImageView okIcon;

  @NonNull
  public final RoundImageView postImage;

  /**
   * Not looked up by id. bind assigns the root itself, so this field can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout postPublishingView;

  @NonNull
  public final AppCompatTextView publishStatus;

  @NonNull
  public final AppCompatTextView retry;

  @NonNull
  public static PostPublishingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.post_publishing_view, parent, false);
    // Requires a non-null parent when true.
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

  private PostPublishingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ignore, @NonNull AppCompatImageView okIcon,
      @NonNull RoundImageView postImage, @NonNull LinearLayout postPublishingView,
      @NonNull AppCompatTextView publishStatus, @NonNull AppCompatTextView retry) {
    this.rootView = rootView;
    this.ignore = ignore;
    this.okIcon = okIcon;
    this.postImage = postImage;
    this.postPublishingView = postPublishingView;
    this.publishStatus = publishStatus;
    this.retry = retry;
  }

  @NonNull
  public static PostPublishingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checked order is ignore, ok_icon, post_image, publish_status, retry. If post_image is
      // missing, publish_status and retry are not searched and the message names post_image.
      id = R.id.ignore;
      AppCompatTextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.ok_icon;
      AppCompatImageView okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.post_image;
      // The found view must be a RoundImageView, or this assignment throws ClassCastException.
      RoundImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException before publish_status is checked.
      LinearLayout postPublishingView = (LinearLayout) rootView;

      id = R.id.publish_status;
      AppCompatTextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as postPublishingView.
      return new PostPublishingViewBinding((LinearLayout) rootView, ignore, okIcon, postImage,
          postPublishingView, publishStatus, retry);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
