/*
 * Binds the fragment_unity_common_container layout, whose ConstraintLayout root holds one
 * UnityContainerV2 under the id view_unity_container. inflate builds the tree and defers to bind.
 * bind finds the container and wraps it with the root in a new instance; if the container is
 * missing, it throws a NullPointerException that names the id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUnityCommonContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UnityContainerV2 unityContainer;

  public FragmentUnityCommonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnityContainerV2 unityContainer) {
    this.rootView = rootView;
    this.unityContainer = unityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityCommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent shapes the root's layout parameters but is not attached to here.
    View root = inflater.inflate(R.layout.fragment_unity_common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityCommonContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_unity_container;
      // If a view with this id exists but is not a UnityContainerV2, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      UnityContainerV2 unityContainer = rootView.findViewById(id);
      if (unityContainer == null) {
        break missingId;
      }

      return new FragmentUnityCommonContainerBinding((ConstraintLayout) rootView, unityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
