/*
 * Binds the floating_filter_pop_item_language layout, exposing only its root ConstraintLayout and
 * no child views; inflate hands the inflated root to bind, which checks it for null and casts it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class FloatingFilterPopItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FloatingFilterPopItemLanguageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterPopItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFilterPopItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this call returns its root rather than the parent, and
    // parent, when given, only supplies layout params. attachToParent true then adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_filter_pop_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFilterPopItemLanguageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatingFilterPopItemLanguageBinding((ConstraintLayout) rootView);
  }
}
