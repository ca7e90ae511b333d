/*
 * Wraps the item_top_txt layout, whose root is itself a TextView, so the binding holds only that
 * root and bind needs no child lookups.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.live.R;

public final class ItemTopicTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTopicTxtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the addView below when
    // asked.
    View root = inflater.inflate(R.layout.item_topic_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTxtBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView; a non-null view that is
    // not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicTxtBinding((TextView) rootView);
  }
}
