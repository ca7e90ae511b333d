/*
 * Gives typed access to the fragment_top_popup_image_state_width_view layout: the root
 * ConstraintLayout, the TopPopupImageStateView with id image_dialog and the AppCompatImageView
 * with id iv_switch_text. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing root to bind. Both paths end in bind, which runs the lookups in a fixed
 * order and throws a NullPointerException for the first id it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.unity.state.view.TopPopupImageStateView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTopPopupImageStateWidthViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopPopupImageStateView imageDialog;

  @NonNull
  public final AppCompatImageView ivSwitchText;

  public FragmentTopPopupImageStateWidthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopPopupImageStateView imageDialog, @NonNull AppCompatImageView ivSwitchText) {
    this.rootView = rootView;
    this.imageDialog = imageDialog;
    this.ivSwitchText = ivSwitchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPopupImageStateWidthViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPopupImageStateWidthViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout parameters are applied while the root stays detached. Passing
    // attachToParent as true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_popup_image_state_width_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPopupImageStateWidthViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a run in which
    // both views are found reaches the return.
    missingId: {
      id = R.id.image_dialog;
      TopPopupImageStateView imageDialog = rootView.findViewById(id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.iv_switch_text;
      AppCompatImageView ivSwitchText = rootView.findViewById(id);
      if (ivSwitchText == null) {
        break missingId;
      }

      return new FragmentTopPopupImageStateWidthViewBinding((ConstraintLayout) rootView,
          imageDialog, ivSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
