/*
 * Wraps the purse_dialog_charge_success_hint layout, a FrameLayout root with no child views bound.
 * inflate either leaves the root detached or adds it to the given parent, then hands it to bind.
 * bind stores the same cast root in both rootView and rootContentLayout.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.purse.R;

public final class PurseDialogChargeSuccessHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContentLayout;

  public PurseDialogChargeSuccessHintBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContentLayout) {
    this.rootView = rootView;
    this.rootContentLayout = rootContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseDialogChargeSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseDialogChargeSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_dialog_charge_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseDialogChargeSuccessHintBinding bind(@NonNull View rootView) {
    // Only the root is checked, since nothing else is looked up. A null argument fails here with
    // the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    FrameLayout rootContentLayout = (FrameLayout) rootView;
    return new PurseDialogChargeSuccessHintBinding(rootContentLayout, rootContentLayout);
  }
}
