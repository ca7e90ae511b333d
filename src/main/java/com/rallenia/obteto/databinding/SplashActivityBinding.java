/*
 * Wraps the splash screen layout, whose only exposed view is its LinearLayout root. inflate
 * creates the tree and passes it to bind, which needs no ID lookups.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SplashActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout rootLayout;

  public SplashActivityBinding(LinearLayout rootView,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashActivityBinding bind(View rootView) {
    // Only a null root is checked here, because no child views are looked up that could be
    // missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills rootLayout, so rootView and rootLayout point to the same object, and a
    // root of another class fails this cast.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new SplashActivityBinding((LinearLayout) rootView, rootLayout);
  }
}
