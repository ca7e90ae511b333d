/*
 * Binds the video-progress layout, exposing its RelativeLayout root and the RecyclerView with id
 * rv_video_thumbnail. inflate creates the hierarchy from the layout resource and hands it to bind.
 * bind builds a binding only when that RecyclerView is found among the root's descendants.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UgckitLayoutVideoProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVideoThumbnail;

  @NonNull
  public static UgckitLayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ugckit_layout_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitLayoutVideoProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVideoThumbnail) {
    this.rootView = rootView;
    this.rvVideoThumbnail = rvVideoThumbnail;
  }

  @NonNull
  public static UgckitLayoutVideoProgressBinding bind(@NonNull View rootView) {
    String missingId;

    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so this id must sit on a view inside the root.
    RecyclerView rvVideoThumbnail = ViewBindings.findChildViewById(rootView, R.id.rv_video_thumbnail);
    if (rvVideoThumbnail == null) {
      missingId = rootView.getResources().getResourceName(R.id.rv_video_thumbnail);
      // getResourceName gives the package:type/entry form, so the message reads "Missing required
      // view with ID: <package>:id/rv_video_thumbnail".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UgckitLayoutVideoProgressBinding((RelativeLayout) rootView, rvVideoThumbnail);
  }
}
