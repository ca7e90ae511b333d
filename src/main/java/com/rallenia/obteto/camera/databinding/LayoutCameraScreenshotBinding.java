/*
 * Binds the layout_camera_screenshot view tree to typed fields: one ImageView and two plain Views
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * hands it to bind. bind checks the three children in a fixed order and throws as soon as one is
 * absent. The returned object only holds references to the views.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;

public final class LayoutCameraScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScreenshotPicture;

  @NonNull
  public final View viewScreenshotBackground;

  @NonNull
  public final View viewScreenshotSplash;

  private LayoutCameraScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScreenshotPicture, @NonNull View viewScreenshotBackground,
      @NonNull View viewScreenshotSplash) {
    this.rootView = rootView;
    this.ivScreenshotPicture = ivScreenshotPicture;
    this.viewScreenshotBackground = viewScreenshotBackground;
    this.viewScreenshotSplash = viewScreenshotSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_camera_screenshot, parent, false);
    // Attaching by hand keeps the returned root the inflated layout itself; parent must be
    // non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraScreenshotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order, picture, background, splash, so with several views absent the
    // error names the first one in this order.
    missingId: {
      id = R.id.iv_screenshot_picture;
      ImageView ivScreenshotPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotPicture == null) {
        break missingId;
      }

      id = R.id.view_screenshot_background;
      // No cast here, so any view type with this id is accepted, while the picture lookup above
      // also demands an ImageView.
      View viewScreenshotBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshotBackground == null) {
        break missingId;
      }

      id = R.id.view_screenshot_splash;
      View viewScreenshotSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshotSplash == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of the missing-id error.
      return new LayoutCameraScreenshotBinding((ConstraintLayout) rootView, ivScreenshotPicture,
          viewScreenshotBackground, viewScreenshotSplash);
    }
    // id still holds the id whose lookup failed, so its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
