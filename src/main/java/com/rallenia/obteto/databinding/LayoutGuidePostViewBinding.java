/*
 * Wraps a FrameLayout root holding a container frame, a title text, a close image and a second
 * text view, and also exposes the root itself as layoutGuidePostView. bind finds the four children
 * by id in that order. The fifth field is not looked up; it is taken by casting the root, so
 * getRoot and layoutGuidePostView return the same object. Inflation always ends in bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutGuidePostViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout guidePostContainer;

  @NonNull
  public final TextView guidePostTitle;

  @NonNull
  public final AppCompatImageView ivGuidePostClose;

  /**
   * The view with id ivGuidePostDesc must be a TextView for its assignment in bind to succeed.
   */
  @NonNull
  public final TextView ivGuidePostDesc;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout layoutGuidePostView;

  private LayoutGuidePostViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guidePostContainer, @NonNull TextView guidePostTitle,
      @NonNull AppCompatImageView ivGuidePostClose, @NonNull TextView ivGuidePostDesc,
      @NonNull FrameLayout layoutGuidePostView) {
    this.rootView = rootView;
    this.guidePostContainer = guidePostContainer;
    this.guidePostTitle = guidePostTitle;
    this.ivGuidePostClose = ivGuidePostClose;
    this.ivGuidePostDesc = ivGuidePostDesc;
    this.layoutGuidePostView = layoutGuidePostView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the root to it.
    View root = inflater.inflate(R.layout.layout_guide_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePostViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.guidePostContainer;
      FrameLayout guidePostContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidePostContainer == null) {
        break missingId;
      }

      id = R.id.guide_post_title;
      TextView guidePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidePostTitle == null) {
        break missingId;
      }

      id = R.id.ivGuidePostClose;
      AppCompatImageView ivGuidePostClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePostClose == null) {
        break missingId;
      }

      id = R.id.ivGuidePostDesc;
      TextView ivGuidePostDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePostDesc == null) {
        break missingId;
      }

      // The root is reused through a cast instead of a child lookup, so this field can never
      // trigger the missing-id path.
      FrameLayout layoutGuidePostView = (FrameLayout) rootView;

      // Both casts apply to the same reference, so rootView and layoutGuidePostView end up
      // identical.
      return new LayoutGuidePostViewBinding((FrameLayout) rootView, guidePostContainer,
          guidePostTitle, ivGuidePostClose, ivGuidePostDesc, layoutGuidePostView);
    }
    // id is always one of the four children's ids, never the root's, since the root is not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
