/*
 * Wraps the views of the repeat-slider layout so callers reach them through typed fields instead
 * of repeated lookups. Both inflate overloads end in bind, which looks for the one required
 * ImageView under a LinearLayout root and throws before any binding exists if that view is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UgckitLayoutRepeatSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public static UgckitLayoutRepeatSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutRepeatSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: passing parent only supplies layout params, and
    // attachToParent then adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_layout_repeat_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private UgckitLayoutRepeatSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlider) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
  }

  @NonNull
  public static UgckitLayoutRepeatSliderBinding bind(@NonNull View rootView) {
    String missingId;

    ImageView ivSlider = ViewBindings.findChildViewById(rootView, R.id.iv_slider);
    if (ivSlider == null) {
      missingId = rootView.getResources().getResourceName(R.id.iv_slider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout; any other root type fails here
    // with ClassCastException.
    return new UgckitLayoutRepeatSliderBinding((LinearLayout) rootView, ivSlider);
  }
}
