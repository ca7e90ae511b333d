/*
 * Connects the fragment_top_popup_image_state_square_view layout to typed fields. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds the image_dialog and
 * iv_switch_text views beneath that root and passes them to the constructor, along with the root
 * cast to ConstraintLayout. Any id that bind cannot find ends the call with a NullPointerException
 * naming that id.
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

public final class FragmentTopPopupImageStateSquareViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopPopupImageStateView imageDialog;

  @NonNull
  public final AppCompatImageView ivSwitchText;

  public FragmentTopPopupImageStateSquareViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTopPopupImageStateSquareViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPopupImageStateSquareViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The root is added below
    // only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_top_popup_image_state_square_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPopupImageStateSquareViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if image_dialog is found and iv_switch_text is not, the message reports
    // iv_switch_text.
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

      return new FragmentTopPopupImageStateSquareViewBinding((ConstraintLayout) rootView,
          imageDialog, ivSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
