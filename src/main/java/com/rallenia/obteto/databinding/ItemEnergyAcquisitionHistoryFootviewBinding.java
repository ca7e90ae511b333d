/*
 * Binds the item_energy_acquisition_history_footview layout, which exposes only its LinearLayout
 * root. bind checks the root for null and casts it, and both inflate overloads finish through
 * bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemEnergyAcquisitionHistoryFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEnergyAcquisitionHistoryFootviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. Passing parent still gives the root matching layout
    // parameters, and attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_energy_acquisition_history_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryFootviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemEnergyAcquisitionHistoryFootviewBinding((LinearLayout) rootView);
  }
}
