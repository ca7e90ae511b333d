/*
 * Wraps the interactive tab icon layout, whose only bound view is its FrameLayout root. bind needs
 * no child lookups: it rejects a null root and casts it.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

/**
 * 表情tab布局
 *
 */
public final class RcExtInteractiveTabIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static RcExtInteractiveTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveTabIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RcExtInteractiveTabIconBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so it is checked here; the
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new RcExtInteractiveTabIconBinding((FrameLayout) rootView);
  }
}
