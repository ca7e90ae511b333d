/*
 * Binds item_energy_acquisition_bon_caption, a LinearLayout root with a ShapeableImageView, a
 * TextView and a divider view. bind resolves all three by ID and the constructor stores them as
 * final fields for callers to set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEnergyAcquisitionBonCaptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bonIcon;

  @NonNull
  public final TextView bonTitle;

  /**
   * Typed as plain View, so whatever element carries view_divider is accepted with no cast
   * failure.
   */
  @NonNull
  public final View divider;

  public ItemEnergyAcquisitionBonCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bonIcon, @NonNull TextView bonTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.bonIcon = bonIcon;
    this.bonTitle = bonTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyAcquisitionBonCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyAcquisitionBonCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and the later
    // addView needs one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_energy_acquisition_bon_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnergyAcquisitionBonCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a null result exits the block with the right ID; when
      // tv_post_bon_title is absent the message names it and view_divider is never searched.
      id = R.id.iv_post_bon_icon;
      ShapeableImageView bonIcon = rootView.findViewById(id);
      if (bonIcon == null) {
        break missingId;
      }

      id = R.id.tv_post_bon_title;
      TextView bonTitle = rootView.findViewById(id);
      if (bonTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemEnergyAcquisitionBonCaptionBinding((LinearLayout) rootView, bonIcon, bonTitle,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
