/*
 * Wraps the privacy view layout. Its ConstraintLayout root is the only bound view, so bind
 * performs no lookups by ID. Both inflate overloads create the tree and pass it to bind, which
 * checks the root for null and casts it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PrivacyNormalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PrivacyNormalViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.privacy_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyNormalViewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time; this check turns a null argument into a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a ConstraintLayout.
    return new PrivacyNormalViewBinding((ConstraintLayout) rootView);
  }
}
