/*
 * Binds a layout made of one FrameLayout that serves as both the root and its container field. The
 * inflate overloads inflate the layout resource, attach it only if asked, and pass the root to
 * bind. bind only checks for null and casts the root; there is no child search.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.main.R;

public final class MainActivityImSingleShotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSingleShotContainer;

  private MainActivityImSingleShotBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSingleShotContainer) {
    // Both fields refer to one FrameLayout, so changing one changes the other.
    this.rootView = rootView;
    this.flSingleShotContainer = flSingleShotContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityImSingleShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityImSingleShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because it is never attached during inflation; attaching
    // later needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_im_single_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityImSingleShotBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to FrameLayout and used as the container, so it must be a FrameLayout or a
    // ClassCastException follows.
    FrameLayout flSingleShotContainer = (FrameLayout) rootView;

    return new MainActivityImSingleShotBinding((FrameLayout) rootView, flSingleShotContainer);
  }
}
