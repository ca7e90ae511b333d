/*
 * Binds the layout_common_loading_more layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up a single ProgressBar by id and returns a
 * binding holding it with the ConstraintLayout root, or throws if the layout has no such view.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonLoadingMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutCommonLoadingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps attaching under the caller's control.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R$layout.layout_common_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadingMoreBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the block can resolve its name if the lookup
    // fails.
    int id;
    missingId: {
      id = R$id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the progressBar view must be a ProgressBar, or a
      // ClassCastException is thrown.
      return new LayoutCommonLoadingMoreBinding((ConstraintLayout) rootView, progressBar);
    }
    // Only the progressBar lookup can lead here, so the message always ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
