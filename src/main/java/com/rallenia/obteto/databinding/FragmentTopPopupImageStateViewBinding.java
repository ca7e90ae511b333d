/*
 * Exposes the views of the fragment_top_popup_image_state_view layout as final fields. inflate
 * creates the tree from that layout and passes the root on to bind, so both entry points run the
 * same lookups: image_dialog as a TopPopupImageStateView, then iv_switch_text as an
 * AppCompatImageView. The first id not found stops the lookups, and its resource name goes into a
 * NullPointerException.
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

public final class FragmentTopPopupImageStateViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopPopupImageStateView imageDialog;

  @NonNull
  public final AppCompatImageView ivSwitchText;

  public FragmentTopPopupImageStateViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTopPopupImageStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPopupImageStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_popup_image_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPopupImageStateViewBinding bind(@NonNull View rootView) {
    int id;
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

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout. A view
      // found above with the wrong type fails the same way at its own assignment.
      return new FragmentTopPopupImageStateViewBinding((ConstraintLayout) rootView, imageDialog,
          ivSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
