/*
 * Wraps the root of the item_layout_content_new_message_header layout, which exposes no child
 * views, so bind has nothing to look up. inflate builds the tree, optionally adds it to a parent,
 * and passes it to bind, which rejects null and casts the root to FrameLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemLayoutContentNewMessageHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ItemLayoutContentNewMessageHeaderBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutContentNewMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentNewMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_content_new_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentNewMessageHeaderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; any non-null root that is
    // not a FrameLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLayoutContentNewMessageHeaderBinding((FrameLayout) rootView);
  }
}
