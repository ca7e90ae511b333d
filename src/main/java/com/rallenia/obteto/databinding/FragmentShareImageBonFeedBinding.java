/*
 * Gives typed access to the single image view of the bon-feed share layout, under a
 * ConstraintLayout top view. Both inflate methods end in bind, which finds iv_shareImage and
 * throws a NullPointerException naming that id if it is absent, so a returned binding always holds
 * the image view. getRoot returns the ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class FragmentShareImageBonFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivShareImage;

  private FragmentShareImageBonFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivShareImage) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareImageBonFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareImageBonFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching is done once by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_image_bon_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareImageBonFeedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single lookup, a failure can only leave id set to R.id.iv_shareImage, so that is the
    // only name the exception below can carry.
    missingId: {
      id = R.id.iv_shareImage;
      ShapeableImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentShareImageBonFeedBinding((ConstraintLayout) rootView, ivShareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
