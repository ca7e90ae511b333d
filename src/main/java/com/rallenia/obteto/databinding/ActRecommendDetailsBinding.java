/*
 * Binds the act_recommend_details layout, a CoordinatorLayout root holding two FrameLayouts and a
 * UnityContainerV2. Both inflate overloads inflate the layout without attaching it, add it to
 * parent only on request, and then call bind. bind resolves the three children in order and builds
 * the binding only when all are present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class ActRecommendDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentBehaviorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  @NonNull
  public static ActRecommendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRecommendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root. With true, inflate
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_recommend_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private ActRecommendDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentBehaviorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.fragmentBehaviorLayout = fragmentBehaviorLayout;
    this.fragmentContainer = fragmentContainer;
    this.viewUnityContainer = viewUnityContainer;
  }

  @NonNull
  public static ActRecommendDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragmentBehaviorLayout;
      FrameLayout fragmentBehaviorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The resource name here is view_unity_container, unlike the field name viewUnityContainer,
      // so a missing view is reported under the underscore name.
      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of any other type throws ClassCastException.
      return new ActRecommendDetailsBinding((CoordinatorLayout) rootView, fragmentBehaviorLayout,
          fragmentContainer, viewUnityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
