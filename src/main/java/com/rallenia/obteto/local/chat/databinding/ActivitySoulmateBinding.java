/*
 * Wraps the activity_soulmate layout, whose FrameLayout root holds one required FrameLayout child,
 * clContent. With only one view to check, bind tests it directly instead of using a labeled block,
 * and it throws a NullPointerException naming clContent when that view is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ActivitySoulmateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clContent;

  private ActivitySoulmateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clContent) {
    this.rootView = rootView;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoulmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoulmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_soulmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoulmateBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, so clContent has to be a descendant of the root, not the
    // root itself.
    int id = R.id.clContent;
    FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
    if (clContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivitySoulmateBinding((FrameLayout) rootView, clContent);
  }
}
