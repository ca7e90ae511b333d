/*
 * Wraps the dialog_only_preview_content layout, whose root is a single TextView with no children
 * to look up, so bind only checks and casts the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOnlyPreviewContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DialogOnlyPreviewContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyPreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyPreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the TextView is added to parent after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_only_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyPreviewContentBinding bind(@NonNull View rootView) {
    // With no id lookups, the only check is for a null root, reported under the name rootView; a
    // root that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogOnlyPreviewContentBinding((TextView) rootView);
  }
}
