/*
 * Binds the map_gift_single_marker layout: a RelativeLayout root with two AppCompatImageViews,
 * image and ivCollect. Either inflate overload inflates the layout and delegates to bind. bind
 * resolves both children by id in that order and throws on the first one missing, so callers get
 * both references or an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class MapGiftSingleMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivCollect;

  private MapGiftSingleMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivCollect) {
    this.rootView = rootView;
    this.image = image;
    this.ivCollect = ivCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGiftSingleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGiftSingleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_gift_single_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGiftSingleMarkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If image is found but ivCollect is not, id still holds R.id.ivCollect at the break, and
    // getResourceName turns it into the resource name shown in the exception message.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new MapGiftSingleMarkerBinding((RelativeLayout) rootView, image, ivCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
