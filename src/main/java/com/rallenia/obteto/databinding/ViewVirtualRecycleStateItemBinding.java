/*
 * Caches references to the children of one item layout: four guidelines, two images, a content
 * text of the VirtualStateTextView type, name and date texts, and a progress frame. inflate
 * inflates the layout without attaching, optionally adds it to the parent, and passes the root to
 * bind. bind casts the root to ConstraintLayout first, then looks up the ten children in a fixed
 * order and throws on the first one missing, naming its resource. An instance built by bind
 * therefore has every field non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.local.view.VirtualStateTextView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewVirtualRecycleStateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The four guidelines are looked up and checked like visible children, so removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline stateLine1;

  @NonNull
  public final Guideline stateLine2;

  @NonNull
  public final Guideline stateLine3;

  @NonNull
  public final Guideline stateLine4;

  @NonNull
  public final ImageView stateItemImage;

  @NonNull
  public final ImageView statePhoto;

  @NonNull
  public final VirtualStateTextView stateContent;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView stateDate;

  /**
   * Looked up under virtual_id_progress, the same ID the toy item binding uses for its progress
   * frame.
   */
  @NonNull
  public final FrameLayout progress;

  public ViewVirtualRecycleStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline stateLine1,
      @NonNull Guideline stateLine2, @NonNull Guideline stateLine3, @NonNull Guideline stateLine4,
      @NonNull ImageView stateItemImage, @NonNull ImageView statePhoto,
      @NonNull VirtualStateTextView stateContent, @NonNull TextView stateName,
      @NonNull TextView stateDate, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.container = container;
    this.stateLine1 = stateLine1;
    this.stateLine2 = stateLine2;
    this.stateLine3 = stateLine3;
    this.stateLine4 = stateLine4;
    this.stateItemImage = stateItemImage;
    this.statePhoto = statePhoto;
    this.stateContent = stateContent;
    this.stateName = stateName;
    this.stateDate = stateDate;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirtualRecycleStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirtualRecycleStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_virtual_recycle_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirtualRecycleStateItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. If, say, tv_virtual_state_date is absent, every earlier
    // lookup has passed, and the message names that date ID.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_state_line1;
      Guideline stateLine1 = rootView.findViewById(id);
      if (stateLine1 == null) {
        break missingId;
      }

      id = R.id.item_state_line2;
      Guideline stateLine2 = rootView.findViewById(id);
      if (stateLine2 == null) {
        break missingId;
      }

      id = R.id.item_state_line3;
      Guideline stateLine3 = rootView.findViewById(id);
      if (stateLine3 == null) {
        break missingId;
      }

      id = R.id.item_state_line4;
      Guideline stateLine4 = rootView.findViewById(id);
      if (stateLine4 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_state_item;
      ImageView stateItemImage = rootView.findViewById(id);
      if (stateItemImage == null) {
        break missingId;
      }

      id = R.id.iv_virtual_state_photo;
      ImageView statePhoto = rootView.findViewById(id);
      if (statePhoto == null) {
        break missingId;
      }

      id = R.id.tv_viewpage_state_content;
      // The generic findViewById casts to the declared type, so a view under this ID that is not a
      // VirtualStateTextView throws ClassCastException here.
      VirtualStateTextView stateContent = rootView.findViewById(id);
      if (stateContent == null) {
        break missingId;
      }

      id = R.id.tv_viewpage_state_name;
      TextView stateName = rootView.findViewById(id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.tv_virtual_state_date;
      TextView stateDate = rootView.findViewById(id);
      if (stateDate == null) {
        break missingId;
      }

      id = R.id.virtual_id_progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ViewVirtualRecycleStateItemBinding((ConstraintLayout) rootView, container,
          stateLine1, stateLine2, stateLine3, stateLine4, stateItemImage, statePhoto, stateContent,
          stateName, stateDate, progress);
    }
    // getResourceName maps the numeric ID to its resource name for the message, and it throws
    // Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
