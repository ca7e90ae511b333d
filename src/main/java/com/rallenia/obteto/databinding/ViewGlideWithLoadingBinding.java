/*
 * Binds view_glide_with_loading: a CapaScaleView, a LinearLayout and a ProgressBar found by ID,
 * plus the RelativeLayout root held as both rootView and rootLayout. inflate creates the tree and
 * passes its root to bind. bind resolves the three children in order and throws naming the first
 * missing ID, so a returned binding always has all five fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.widget.CapaScaleView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGlideWithLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CapaScaleView cvDetailImage;

  @NonNull
  public final LinearLayout imageLoadFailLl;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The same object as rootView, produced by casting the root and not by a separate lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ViewGlideWithLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull CapaScaleView cvDetailImage, @NonNull LinearLayout imageLoadFailLl,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cvDetailImage = cvDetailImage;
    this.imageLoadFailLl = imageLoadFailLl;
    this.pbLoading = pbLoading;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlideWithLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlideWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root and uses the parent only for
    // layout parameters; addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_glide_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlideWithLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The order is cv_detail_image, image_load_fail_ll, then pb_loading. With the last two both
    // absent, the message names image_load_fail_ll.
    missingId: {
      id = R.id.cv_detail_image;
      CapaScaleView cvDetailImage = rootView.findViewById(id);
      if (cvDetailImage == null) {
        break missingId;
      }

      id = R.id.image_load_fail_ll;
      LinearLayout imageLoadFailLl = rootView.findViewById(id);
      if (imageLoadFailLl == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewGlideWithLoadingBinding((RelativeLayout) rootView, cvDetailImage,
          imageLoadFailLl, pbLoading, rootLayout);
    }
    // Only reachable through a break. id still holds the failed lookup's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
