/*
 * Binds the activity_profile_detail layout, whose FrameLayout root also serves as
 * fragmentContainer and holds a UnityContainerV2 child. inflate builds the tree, and bind checks
 * only the unity_container id, so that is the only view that can be reported missing.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class ActivityProfileDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final UnityContainerV2 unityContainer;

  private ActivityProfileDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull UnityContainerV2 unityContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.unityContainer = unityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to FrameLayout,
    // while a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // even when unity_container exists.
    missingId: {
      // The root view itself is the fragment container.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.unity_container;
      UnityContainerV2 unityContainer = ViewBindings.findChildViewById(rootView, id);
      if (unityContainer == null) {
        break missingId;
      }

      return new ActivityProfileDetailBinding((FrameLayout) rootView, fragmentContainer,
          unityContainer);
    }
    // Only a missing unity_container can reach here, since the root cast either succeeds or
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
