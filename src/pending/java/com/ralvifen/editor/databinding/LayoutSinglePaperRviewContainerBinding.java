/*
 * Binds four child views of an existing view: two images and two text views for a paper's owner
 * and publish date. bind is the only factory, so callers inflate or obtain the view themselves and
 * pass it in. The root is kept as a plain View, so bind needs no cast and accepts any view type
 * that contains the four ids.
 */
package com.ralvifen.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSinglePaperRviewContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView paperImage;

  @NonNull
  public final AppCompatImageView paperBackgroundImage;

  @NonNull
  public final AppCompatTextView ownerText;

  @NonNull
  public final AppCompatTextView publishDateText;

  /**
   * Stores the views as given without checks; only bind verifies that they were found.
   */
  public LayoutSinglePaperRviewContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView paperImage, @NonNull AppCompatImageView paperBackgroundImage,
      @NonNull AppCompatTextView ownerText, @NonNull AppCompatTextView publishDateText) {
    this.rootView = rootView;
    this.paperImage = paperImage;
    this.paperBackgroundImage = paperBackgroundImage;
    this.ownerText = ownerText;
    this.publishDateText = publishDateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePaperRviewContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run one_paper, one_paper_bg, paper_owner, paper_publish_date. The first that
      // returns null ends the block with id still set to it.
      id = R.id.one_paper;
      AppCompatImageView paperImage = rootView.findViewById(id);
      if (paperImage == null) {
        break missingId;
      }

      id = R.id.one_paper_bg;
      AppCompatImageView paperBackgroundImage = rootView.findViewById(id);
      if (paperBackgroundImage == null) {
        break missingId;
      }

      id = R.id.paper_owner;
      AppCompatTextView ownerText = rootView.findViewById(id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.paper_publish_date;
      AppCompatTextView publishDateText = rootView.findViewById(id);
      if (publishDateText == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast.
      return new LayoutSinglePaperRviewContainerBinding(rootView, paperImage, paperBackgroundImage,
          ownerText, publishDateText);
    }
    // With paper_owner absent but both images present, id is R.id.paper_owner and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
