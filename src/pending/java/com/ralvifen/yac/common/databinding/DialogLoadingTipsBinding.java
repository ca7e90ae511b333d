/*
 * Wraps the dialog_loading_tips layout, whose root is a LinearLayout with no child views bound, so
 * the binding holds only that root. inflate builds the tree and passes it to bind, and callers
 * reach it through getRoot.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogLoadingTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The optional addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R$layout.dialog_loading_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingTipsBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences the root, so without this check a null would pass the cast
    // and be stored. A root of another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLoadingTipsBinding((LinearLayout) rootView);
  }
}
