/*
 * Gives typed access to the recent-gallery top bar layout: a ConstraintLayout root with a back
 * image, a title image, a title text and a guideline. The root doubles as the
 * clGalleryTopbarContainer field. inflate builds the tree and passes its root to bind. bind checks
 * each remaining child and throws on the first one that is missing.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryRecentTopbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clGalleryTopbarContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it by casting the root, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout clGalleryTopbarContainer;

  @NonNull
  public final ImageView ivGalleryBack;

  @NonNull
  public final ImageView ivGalleryTitleImg;

  @NonNull
  public final Guideline topGuideline1;

  @NonNull
  public final TextView tvGalleryTitle;

  private LayoutGalleryRecentTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGalleryTopbarContainer, @NonNull ImageView ivGalleryBack,
      @NonNull ImageView ivGalleryTitleImg, @NonNull Guideline topGuideline1,
      @NonNull TextView tvGalleryTitle) {
    this.rootView = rootView;
    this.clGalleryTopbarContainer = clGalleryTopbarContainer;
    this.ivGalleryBack = ivGalleryBack;
    this.ivGalleryTitleImg = ivGalleryTitleImg;
    this.topGuideline1 = topGuideline1;
    this.tvGalleryTitle = tvGalleryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryRecentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached top bar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryRecentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind gets the bar's own root; the parent argument only informs
    // layout params.
    View root = inflater.inflate(R.layout.layout_gallery_recent_topbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryRecentTopbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned only from the first lookup onward. The container step before it cannot break,
    // so id is always set when the block is left early.
    missingId: {
      // The root is cast rather than searched, so this field and rootView refer to one view, and a
      // non-ConstraintLayout root fails here already.
      ConstraintLayout clGalleryTopbarContainer = (ConstraintLayout) rootView;

      id = R.id.iv_gallery_back;
      ImageView ivGalleryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryBack == null) {
        break missingId;
      }

      id = R.id.iv_gallery_title_img;
      ImageView ivGalleryTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryTitleImg == null) {
        break missingId;
      }

      id = R.id.top_guideline1;
      // A Guideline has no size of its own but is still a child view, so its absence fails bind
      // like any other view.
      Guideline topGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_gallery_title;
      TextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }

      return new LayoutGalleryRecentTopbarBinding((ConstraintLayout) rootView,
          clGalleryTopbarContainer, ivGalleryBack, ivGalleryTitleImg, topGuideline1,
          tvGalleryTitle);
    }
    // Reached only on a failed lookup; the resource name identifies which of the four child ids is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
