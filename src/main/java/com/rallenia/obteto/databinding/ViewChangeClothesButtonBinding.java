/*
 * Binds the view_change_clothes_button layout, a LinearLayout root with one required child
 * LinearLayout, through the same inflate-then-bind path as the larger bindings.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewChangeClothesButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findViewById also matches the view it is called on. This may therefore be the same object as
   * rootView if the root itself carries btn_change_clothes.
   */
  @NonNull
  public final LinearLayout btnChangeClothes;

  public ViewChangeClothesButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnChangeClothes) {
    this.rootView = rootView;
    this.btnChangeClothes = btnChangeClothes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeClothesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeClothesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_change_clothes_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeClothesButtonBinding bind(@NonNull View rootView) {
    // With a single lookup the check is inline, with no labelled block, and a missing view throws
    // immediately with its resource name.
    int id = R.id.btn_change_clothes;
    LinearLayout btnChangeClothes = rootView.findViewById(id);
    if (btnChangeClothes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewChangeClothesButtonBinding((LinearLayout) rootView, btnChangeClothes);
  }
}
