/*
 * Wraps the layout_intput layout, whose root is a single AppCompatEditText, in a typed binding;
 * both inflate overloads end in bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class LayoutIntputBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  /**
   * The same object as the root, since the layout holds only the edit text.
   */
  @NonNull
  public final AppCompatEditText etInput;

  private LayoutIntputBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachment happens below when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_intput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntputBinding bind(@NonNull View rootView) {
    // With no child IDs to verify, the checks are this null test and the cast below, which throws
    // ClassCastException if the root is not an AppCompatEditText.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatEditText etInput = (AppCompatEditText) rootView;

    return new LayoutIntputBinding((AppCompatEditText) rootView, etInput);
  }
}
