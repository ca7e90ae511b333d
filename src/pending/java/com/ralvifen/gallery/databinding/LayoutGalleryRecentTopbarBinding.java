/*
 * Binds a top bar layout: a back button, a title image, a guideline and a title text view under a
 * constraint layout root. inflate builds the views from the layout resource and passes the root to
 * bind. bind checks the four children by ID in order and builds the holder only if all are
 * present. The root appears in two fields, rootView and topbarLayout, which refer to the same
 * object. A missing child raises a NullPointerException with its resource name.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.gallery.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryRecentTopbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root object is also stored here.
   */
  @NonNull
  public final ConstraintLayout topbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  public LayoutGalleryRecentTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topbarLayout, @NonNull ImageView backButton,
      @NonNull ImageView titleImage, @NonNull Guideline topGuideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topbarLayout = topbarLayout;
    this.backButton = backButton;
    this.titleImage = titleImage;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryRecentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the bar gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryRecentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_gallery_recent_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before any lookup, so a top element that is not a ConstraintLayout throws
   * ClassCastException before any child ID is checked.
   */
  @NonNull
  public static LayoutGalleryRecentTopbarBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as its own field.
    ConstraintLayout topbarLayout = (ConstraintLayout) rootView;
    // id holds the current lookup's ID so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.iv_gallery_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_gallery_title_img;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // The guideline is a view like the others and must be present, or bind fails on this ID.
      id = R.id.top_guideline1;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_gallery_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // topbarLayout fills both the root and the topbarLayout parameters.
      return new LayoutGalleryRecentTopbarBinding(topbarLayout, topbarLayout, backButton,
          titleImage, topGuideline, titleText);
    }
    // Runs only after a break; it converts the failed ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
