/*
 * View binding for a filter list item layout. inflate builds the tree from
 * layout_common_filters_list_item, and bind finds four required children by id: a
 * DownloadProgressView, two AppCompatImageViews and an AppCompatTextView. It wraps them with the
 * root in final fields. If any lookup returns null, bind throws NullPointerException naming the
 * first absent id.
 */
package com.ralvifen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.R;
import com.ralvifen.common.view.DownloadProgressView;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonFiltersListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadProgressView downloadProgress;

  @NonNull
  public final AppCompatImageView ivCameraFilterEffectItem;

  @NonNull
  public final AppCompatImageView ivDownloadFlag;

  @NonNull
  public final AppCompatTextView tvCameraFilterEffectItemName;

  public LayoutCommonFiltersListItemBinding(@NonNull ConstraintLayout rootView,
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
    // Builds a detached tree with a null parent, so the root gets no parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned itself. parent only contributes
    // layout params unless attachToParent asks for addView. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_common_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFiltersListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, the first one checked is
      // reported. For example, with both download_progress and iv_download_flag absent, the
      // message names download_progress.
      id = R.id.download_progress;
      DownloadProgressView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_camera_filter_effect_item;
      AppCompatImageView ivCameraFilterEffectItem = rootView.findViewById(id);
      if (ivCameraFilterEffectItem == null) {
        break missingId;
      }

      id = R.id.iv_download_flag;
      AppCompatImageView ivDownloadFlag = rootView.findViewById(id);
      if (ivDownloadFlag == null) {
        break missingId;
      }

      id = R.id.tv_camera_filter_effect_item_name;
      AppCompatTextView tvCameraFilterEffectItemName = rootView.findViewById(id);
      if (tvCameraFilterEffectItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with
      // ClassCastException instead of the missing-id exception.
      return new LayoutCommonFiltersListItemBinding((ConstraintLayout) rootView, downloadProgress,
          ivCameraFilterEffectItem, ivDownloadFlag, tvCameraFilterEffectItemName);
    }
    // getResourceName turns the int id into its resource name, such as the package, type and
    // entry, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
