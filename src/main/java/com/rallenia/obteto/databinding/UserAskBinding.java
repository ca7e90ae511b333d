/*
 * Wraps the user_ask layout, whose root is its only bound view. inflate builds the tree and bind
 * casts the root, so rootView and userAsk always refer to the same ConstraintLayout.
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

public final class UserAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout userAsk;

  @NonNull
  public static UserAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private UserAskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout userAsk) {
    this.rootView = rootView;
    this.userAsk = userAsk;
  }

  @NonNull
  public static UserAskBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only missing-view case, reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout userAsk = (ConstraintLayout) rootView;

    return new UserAskBinding((ConstraintLayout) rootView, userAsk);
  }
}
