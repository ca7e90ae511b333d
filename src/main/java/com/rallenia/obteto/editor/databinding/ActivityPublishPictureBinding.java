/*
 * Binds the picture publishing layout, whose RelativeLayout root holds one FrameLayout content
 * container, and provides the usual inflate-then-bind path. bind throws a NullPointerException
 * naming the container's ID if it is absent, and the root cast requires a RelativeLayout.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class ActivityPublishPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPublishPictureContent;

  private ActivityPublishPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPublishPictureContent) {
    this.rootView = rootView;
    this.flPublishPictureContent = flPublishPictureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens once, through addView below, and only when
    // attachToParent is true; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_publish_picture_content;
      FrameLayout flPublishPictureContent = ViewBindings.findChildViewById(rootView, id);
      if (flPublishPictureContent == null) {
        break missingId;
      }

      return new ActivityPublishPictureBinding((RelativeLayout) rootView,
          flPublishPictureContent);
    }
    // getResourceName turns the numeric ID into a readable name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
