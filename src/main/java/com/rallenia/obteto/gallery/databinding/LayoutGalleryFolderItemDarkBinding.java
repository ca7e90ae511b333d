/*
 * Binds layout_gallery_folder_item_dark to four required children under a ConstraintLayout root:
 * an indicator ImageView, a RoundImageView and two TextViews. The ids and field types match the Im
 * and Light folder item bindings, so the only difference is the layout inflated. inflate delegates
 * to bind, which builds the object only when every id is found. Otherwise it throws a
 * NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.RoundImageView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryFolderItemDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFolderIndicator;

  @NonNull
  public final RoundImageView ivFolderPick;

  @NonNull
  public final TextView tvFolderCount;

  @NonNull
  public final TextView tvFolderName;

  private LayoutGalleryFolderItemDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderIndicator, @NonNull RoundImageView ivFolderPick,
      @NonNull TextView tvFolderCount, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.ivFolderIndicator = ivFolderIndicator;
    this.ivFolderPick = ivFolderPick;
    this.tvFolderCount = tvFolderCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryFolderItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryFolderItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the item layout itself. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_gallery_folder_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryFolderItemDarkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks run in the order iv_folder_indicator, iv_folder_pick, tv_folder_count,
    // tv_folder_name. If the count and name views exist but iv_folder_pick does not, the error
    // names iv_folder_pick and the later two are never looked up.
    missingId: {
      id = R.id.iv_folder_indicator;
      ImageView ivFolderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIndicator == null) {
        break missingId;
      }

      id = R.id.iv_folder_pick;
      RoundImageView ivFolderPick = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderPick == null) {
        break missingId;
      }

      id = R.id.tv_folder_count;
      TextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type,
      // even after all four children were found.
      return new LayoutGalleryFolderItemDarkBinding((ConstraintLayout) rootView, ivFolderIndicator,
          ivFolderPick, tvFolderCount, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
