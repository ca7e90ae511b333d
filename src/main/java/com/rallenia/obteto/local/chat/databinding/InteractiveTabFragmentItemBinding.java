/*
 * Wraps the interactive_tab_fragment_item layout, whose only bound view is its FrameLayout root.
 * Both inflate methods end in bind. The two fields point to the same FrameLayout: one is returned
 * by getRoot and one is exposed publicly.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

public final class InteractiveTabFragmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout rootView;

  private InteractiveTabFragmentItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InteractiveTabFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveTabFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interactive_tab_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveTabFragmentItemBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only case checked. A root that is not a
    // FrameLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, kept under a second name so the public field and
    // getRoot both reach it.
    FrameLayout rootView2 = (FrameLayout) rootView;

    return new InteractiveTabFragmentItemBinding((FrameLayout) rootView, rootView2);
  }
}
