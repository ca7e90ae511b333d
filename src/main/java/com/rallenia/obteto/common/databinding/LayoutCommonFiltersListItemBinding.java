/*
 * Binds a filter list item layout, made up of a download progress view, two image views and a name
 * label, to typed final fields. inflate inflates the layout and delegates to bind. bind searches
 * the root for each child in a fixed order: progress, item image, download flag, then name. The
 * first child not found aborts with an exception naming its id. The root is cast to
 * ConstraintLayout and exposed through getRoot.
 */
package com.rallenia.obteto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.R;
import com.rallenia.obteto.common.view.DownloadProgressView;

public final class LayoutCommonFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom DownloadProgressView; bind requires its class to match the view declared under
   * download_progress.
   */
  @NonNull
  public final DownloadProgressView downloadProgress;

  @NonNull
  public final AppCompatImageView ivCameraFilterEffectItem;

  @NonNull
  public final AppCompatImageView ivDownloadFlag;

  @NonNull
  public final AppCompatTextView tvCameraFilterEffectItemName;

  private LayoutCommonFiltersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressView downloadProgress,
      @NonNull AppCompatImageView ivCameraFilterEffectItem,
      @NonNull AppCompatImageView ivDownloadFlag,
      @NonNull AppCompatTextView tvCameraFilterEffectItemName) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivCameraFilterEffectItem = ivCameraFilterEffectItem;
    this.ivDownloadFlag = ivDownloadFlag;
    this.tvCameraFilterEffectItemName = tvCameraFilterEffectItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root's layout_ attributes are dropped at inflation. List
    // adapters that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. Only the explicit addView below attaches it, which keeps
    // bind running on the item root rather than on the parent.
    View root = inflater.inflate(R.layout.layout_common_filters_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFiltersListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching. On a break, id therefore identifies the child
    // that was not found; for example, a missing flag image leaves id at iv_download_flag.
    missingId: {
      id = R.id.download_progress;
      DownloadProgressView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_camera_filter_effect_item;
      // findChildViewById returns the view typed to the variable, so a view of an incompatible
      // class under this id would fail with ClassCastException rather than be reported as missing.
      AppCompatImageView ivCameraFilterEffectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFilterEffectItem == null) {
        break missingId;
      }

      id = R.id.iv_download_flag;
      AppCompatImageView ivDownloadFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFlag == null) {
        break missingId;
      }

      id = R.id.tv_camera_filter_effect_item_name;
      AppCompatTextView tvCameraFilterEffectItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFilterEffectItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutCommonFiltersListItemBinding((ConstraintLayout) rootView, downloadProgress,
          ivCameraFilterEffectItem, ivDownloadFlag, tvCameraFilterEffectItemName);
    }
    // Resolves the missing id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
