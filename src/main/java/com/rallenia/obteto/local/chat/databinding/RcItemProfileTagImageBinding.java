/*
 * Binds the rc_item_profile_tag_image layout: a LinearLayoutCompat root with two LinearLayout
 * children, cgTags and llPictures. inflate creates the tree and defers to bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemProfileTagImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout cgTags;

  @NonNull
  public final LinearLayout llPictures;

  /**
   * Receives the root and both children, all already checked non-null by bind. The fields are
   * final, so they keep pointing at these views for the binding's lifetime.
   */
  private RcItemProfileTagImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout cgTags, @NonNull LinearLayout llPictures) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.llPictures = llPictures;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemProfileTagImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemProfileTagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_profile_tag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemProfileTagImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cgTags;
      LinearLayout cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      // Searched only after cgTags is found. id is overwritten first so that, on failure, the
      // message names llPictures rather than cgTags.
      id = R.id.llPictures;
      LinearLayout llPictures = ViewBindings.findChildViewById(rootView, id);
      if (llPictures == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is of another type fails
      // here with ClassCastException.
      return new RcItemProfileTagImageBinding((LinearLayoutCompat) rootView, cgTags, llPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
