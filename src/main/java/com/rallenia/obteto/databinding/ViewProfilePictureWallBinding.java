/*
 * Binds a section made of a LinearLayout container and two AppCompatTextViews. It is inflated into
 * a parent the caller supplies, and that parent is kept as the binding root. bind resolves the
 * container first, then the two texts, and raises a NullPointerException that names the first
 * missing id. Every field is final and non-null once construction succeeds.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfilePictureWallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPictureWallContainer;

  @NonNull
  public final AppCompatTextView tvPictureWallCount;

  @NonNull
  public final AppCompatTextView tvPictureWallName;

  private ViewProfilePictureWallBinding(@NonNull View rootView,
      @NonNull LinearLayout llPictureWallContainer,
      @NonNull AppCompatTextView tvPictureWallCount,
      @NonNull AppCompatTextView tvPictureWallName) {
    this.rootView = rootView;
    this.llPictureWallContainer = llPictureWallContainer;
    this.tvPictureWallCount = tvPictureWallCount;
    this.tvPictureWallName = tvPictureWallName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePictureWallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first so that a missing container fails with the plain message parent,
    // not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because attaching happens during inflation, nothing is left for the caller to add; the
    // section is already part of parent on return.
    inflater.inflate(R.layout.view_profile_picture_wall, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfilePictureWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llPictureWallContainer;
      // The container must be a LinearLayout; a view with this id of another class makes the
      // assignment throw ClassCastException.
      LinearLayout llPictureWallContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPictureWallContainer == null) {
        break missingId;
      }

      id = R.id.tvPictureWallCount;
      // Both text fields are typed as AppCompatTextView, so plain TextViews carrying these ids
      // would also fail the cast.
      AppCompatTextView tvPictureWallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureWallCount == null) {
        break missingId;
      }

      id = R.id.tvPictureWallName;
      AppCompatTextView tvPictureWallName = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureWallName == null) {
        break missingId;
      }

      // The root is not cast, so the parent of any ViewGroup type the caller gave is stored as is.
      return new ViewProfilePictureWallBinding(rootView, llPictureWallContainer, tvPictureWallCount,
          tvPictureWallName);
    }
    // For example, a layout that has the container but lacks tvPictureWallCount reaches here with
    // id set to R.id.tvPictureWallCount, and tvPictureWallName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
