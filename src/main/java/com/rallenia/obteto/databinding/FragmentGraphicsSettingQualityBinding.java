/*
 * Binds the graphics quality settings layout, a ConstraintLayout with a list and a toolbar, to two
 * public fields. inflate hands the root to bind, which checks rv_graphics_setting_quality before
 * view_tool and throws naming whichever is missing first. As a result, a binding only exists when
 * both views are present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class FragmentGraphicsSettingQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGraphicsSettingQuality;

  @NonNull
  public final SimpleToolbar viewTool;

  @NonNull
  public static FragmentGraphicsSettingQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphicsSettingQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the explicit addView lets bind run on the inflated view itself;
    // inflate returns parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_graphics_setting_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentGraphicsSettingQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGraphicsSettingQuality, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.rvGraphicsSettingQuality = rvGraphicsSettingQuality;
    this.viewTool = viewTool;
  }

  @NonNull
  public static FragmentGraphicsSettingQualityBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rv_graphics_setting_quality;
      // If this list is missing, id already equals R.id.rv_graphics_setting_quality, so the
      // message names it and view_tool is never checked.
      RecyclerView rvGraphicsSettingQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvGraphicsSettingQuality == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Both fields are non-null here, and the cast assumes a ConstraintLayout root.
      return new FragmentGraphicsSettingQualityBinding((ConstraintLayout) rootView,
          rvGraphicsSettingQuality, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
