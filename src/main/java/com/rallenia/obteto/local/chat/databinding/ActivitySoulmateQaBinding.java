/*
 * Binds the activity_soulmate_qa layout, a FrameLayout root that holds bg, bg_loading and
 * clContent. Inflation passes the root to bind, which looks up the three views in that order and
 * stops at the first one that is absent. A binding that is returned therefore has all three fields
 * set.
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
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActivitySoulmateQaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bg and bgLoading have the same type but are separate views, each found under its own id.
   */
  @NonNull
  public final RecycleLottieAnimatorView bg;

  @NonNull
  public final RecycleLottieAnimatorView bgLoading;

  @NonNull
  public final FrameLayout clContent;

  private ActivitySoulmateQaBinding(@NonNull FrameLayout rootView,
      @NonNull RecycleLottieAnimatorView bg, @NonNull RecycleLottieAnimatorView bgLoading,
      @NonNull FrameLayout clContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgLoading = bgLoading;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoulmateQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoulmateQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_soulmate_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoulmateQaBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. If bg_loading is the first absent view, the break leaves
    // R.id.bg_loading here and clContent is never looked up.
    int id;
    missingId: {
      id = R.id.bg;
      RecycleLottieAnimatorView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_loading;
      RecycleLottieAnimatorView bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.clContent;
      FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      return new ActivitySoulmateQaBinding((FrameLayout) rootView, bg, bgLoading, clContent);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
