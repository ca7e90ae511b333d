/*
 * Wraps item_energy_acquisition_history: a RelativeLayout root holding an AppCompatImageView and
 * three TextViews bound as integralText, timeText and titleText. inflate builds the tree, bind
 * finds each child and builds the instance, and the public final fields then give callers direct
 * access; the binding does no lookups after construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEnergyAcquisitionHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView integralIcon;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ItemEnergyAcquisitionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView integralIcon, @NonNull TextView integralText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.integralIcon = integralIcon;
    this.integralText = integralText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from adding the view; parent still shapes its layout params,
    // and adding it is left to the branch below.
    View root = inflater.inflate(R.layout.item_energy_acquisition_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnergyAcquisitionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, integral, time, title; a null at any step breaks with id naming that view,
    // so a missing tv_time skips tv_title and the exception names tv_time.
    missingId: {
      id = R.id.iv_integral_icon;
      AppCompatImageView integralIcon = rootView.findViewById(id);
      if (integralIcon == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView integralText = rootView.findViewById(id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout in the layout XML, or this cast throws
      // ClassCastException.
      return new ItemEnergyAcquisitionHistoryBinding((RelativeLayout) rootView, integralIcon,
          integralText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
