/*
 * Wraps a FrameLayout root that holds one Lottie animation view, exposed under the name
 * lottieAnmationView. Inflation produces the root, and bind resolves the child by its id or throws
 * a NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;

public final class LayoutFeedLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null once a binding exists, because bind returns only after this lookup succeeds.
   */
  @NonNull
  public final LottieAnimationView lottieAnmationView;

  private LayoutFeedLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnmationView) {
    this.rootView = rootView;
    this.lottieAnmationView = lottieAnmationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated FrameLayout itself; bind
    // below depends on receiving that root rather than the parent.
    View root = inflater.inflate(R.layout.layout_feed_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedLoadingBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, its id is reported below.
    int id;
    missingId: {
      id = R.id.lottieAnmationView;
      LottieAnimationView lottieAnmationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnmationView == null) {
        break missingId;
      }

      return new LayoutFeedLoadingBinding((FrameLayout) rootView, lottieAnmationView);
    }
    // Reached only through the single break above, so id here is always R.id.lottieAnmationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
