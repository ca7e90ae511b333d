/*
 * Inflates the activity_creat_group_chat layout and exposes its ConstraintLayout root as the
 * binding's only field, so bind has no children to find.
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

public final class ActivityCreatGroupChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityCreatGroupChatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_creat_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatGroupChatBinding bind(@NonNull View rootView) {
    // With no id lookups to touch rootView, this check is what rejects null. The cast alone would
    // let null through as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCreatGroupChatBinding((ConstraintLayout) rootView);
  }
}
