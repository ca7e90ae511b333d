/*
 * Binds layout_gallery_base, whose root is itself the only view exposed: baseContainer and the
 * private rootView refer to the same FrameLayout. No child lookups are made, so bind cannot fail
 * on a missing id, only on a null or non-FrameLayout root.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  private LayoutGalleryBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryBaseBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, because the annotation is not enforced at run time and
    // casting null below would succeed silently, yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout baseContainer = (FrameLayout) rootView;

    return new LayoutGalleryBaseBinding((FrameLayout) rootView, baseContainer);
  }
}
