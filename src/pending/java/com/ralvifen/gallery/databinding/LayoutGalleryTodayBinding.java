/*
 * Gives typed access to a screen with two preview frame layouts, a bottom linear layout, a next
 * button, a bottom preview area with its recycler view and tips text, and a selected count label,
 * all under a constraint layout root. inflate builds the hierarchy from the layout resource and
 * passes the root to bind. bind resolves the eight children by ID in a fixed order and constructs
 * the holder only when every one is found. The first missing child stops the lookups and ends bind
 * with a NullPointerException that names its resource.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.gallery.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutGalleryTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from fl_preview_container, not preview_container; previewContainer below is a
   * separate view despite the similar name.
   */
  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Resolved from preview_container, distinct from previewFrame above.
   */
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RelativeLayout bottomPreviewLayout;

  @NonNull
  public final RecyclerView bottomPreviewList;

  @NonNull
  public final TextView bottomPreviewTips;

  /**
   * Declared as AppCompatTextView while bottomPreviewTips is a plain TextView; the layout must use
   * that class or a subclass under this ID.
   */
  @NonNull
  public final AppCompatTextView selectedCount;

  public LayoutGalleryTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewFrame, @NonNull LinearLayout bottomLayout,
      @NonNull MaterialButton nextButton, @NonNull FrameLayout previewContainer,
      @NonNull RelativeLayout bottomPreviewLayout, @NonNull RecyclerView bottomPreviewList,
      @NonNull TextView bottomPreviewTips, @NonNull AppCompatTextView selectedCount) {
    this.rootView = rootView;
    this.previewFrame = previewFrame;
    this.bottomLayout = bottomLayout;
    this.nextButton = nextButton;
    this.previewContainer = previewContainer;
    this.bottomPreviewLayout = bottomPreviewLayout;
    this.bottomPreviewList = bottomPreviewList;
    this.bottomPreviewTips = bottomPreviewTips;
    this.selectedCount = selectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView adds it only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTodayBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run from fl_preview_container through tv_selected_count; if, for example, both
      // next and rv_bottom_preview are absent, only next is reported because it comes first.
      id = R.id.fl_preview_container;
      FrameLayout previewFrame = rootView.findViewById(id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The button is assigned to a MaterialButton, so the layout must declare that type or a
      // subclass under this ID, or the assignment throws ClassCastException.
      id = R.id.next;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_preview;
      RelativeLayout bottomPreviewLayout = rootView.findViewById(id);
      if (bottomPreviewLayout == null) {
        break missingId;
      }

      id = R.id.rv_bottom_preview;
      // The list is only located here; adapter and layout manager are not set by this binding.
      RecyclerView bottomPreviewList = rootView.findViewById(id);
      if (bottomPreviewList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_preview_tips;
      TextView bottomPreviewTips = rootView.findViewById(id);
      if (bottomPreviewTips == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      // findViewById casts to the assigned type, so a plain TextView under this ID would throw
      // ClassCastException here instead of returning null.
      AppCompatTextView selectedCount = rootView.findViewById(id);
      if (selectedCount == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new LayoutGalleryTodayBinding((ConstraintLayout) rootView, previewFrame, bottomLayout,
          nextButton, previewContainer, bottomPreviewLayout, bottomPreviewList, bottomPreviewTips,
          selectedCount);
    }
    // Reached only after a break; the failed numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
