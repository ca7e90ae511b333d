/*
 * Binds the activity_unity_choose_skin layout: a FrameLayout root and one UnityContainerV2 child
 * found by id. inflate builds the tree and passes it to bind, which either returns a binding
 * holding both or throws a NullPointerException naming the missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnityChooseSkinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  public ActivityUnityChooseSkinBinding(@NonNull FrameLayout rootView,
      @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityChooseSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityChooseSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a supplied parent still provides layout params, and
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_unity_choose_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityChooseSkinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    // With only one required child, the labelled block has a single way out: a null lookup skips
    // the return and falls through to the error below.
    missingId: {
      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing container is reported
      // before a wrong root type could raise ClassCastException.
      return new ActivityUnityChooseSkinBinding((FrameLayout) rootView, viewUnityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
