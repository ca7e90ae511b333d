/*
 * Wraps the email suffix popup layout. The only bound view is its RelativeLayout root, so no child
 * lookup takes place. Both inflate overloads build the tree, and bind checks the root and wraps
 * it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rallenia.obteto.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PopLayoutEmailSuffixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PopLayoutEmailSuffixBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutEmailSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutEmailSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_layout_email_suffix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutEmailSuffixBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws a ClassCastException here.
    return new PopLayoutEmailSuffixBinding((RelativeLayout) rootView);
  }
}
