/*
 * Wraps the purse_dialog_charge_error_hint layout, whose root is a FrameLayout with no bound child
 * views. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and pass the root to bind. bind casts the root and stores it as both rootView and
 * rootContentLayout.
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

public final class PurseDialogChargeErrorHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContentLayout;

  public PurseDialogChargeErrorHintBinding(@NonNull FrameLayout rootView,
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
  public static PurseDialogChargeErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseDialogChargeErrorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_dialog_charge_error_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseDialogChargeErrorHintBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this check is the only guard against a null
    // root; it reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootContentLayout = (FrameLayout) rootView;
    return new PurseDialogChargeErrorHintBinding(rootContentLayout, rootContentLayout);
  }
}
