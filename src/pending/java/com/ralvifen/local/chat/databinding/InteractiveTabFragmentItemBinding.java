/*
 * Binds the interactive_tab_fragment_item layout; the only view it references is its FrameLayout
 * root, which inflate builds and bind wraps.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class InteractiveTabFragmentItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, kept under a second name.
   */
  public final FrameLayout rootFrame;

  public InteractiveTabFragmentItemBinding(FrameLayout rootView,
      FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InteractiveTabFragmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only when asked; a null parent with
   * attachToParent true fails at addView.
   */
  public static InteractiveTabFragmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interactive_tab_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InteractiveTabFragmentItemBinding bind(View rootView) {
    // With no child to look up, a null root would not fail on its own, so it is rejected here with
    // the message rootView. A root that is not a FrameLayout throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootFrame = (FrameLayout) rootView;

    return new InteractiveTabFragmentItemBinding((FrameLayout) rootView, rootFrame);
  }
}
