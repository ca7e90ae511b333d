/*
 * Binds the fragment_explore layout, whose root is a ClickTrackView, to typed fields for two
 * children: a FrameLayout and a UnityContainerV2. inflate builds the tree and passes its root to
 * bind, which looks up the children in that order and throws a NullPointerException naming the
 * first id that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.track.widget.ClickTrackView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ClickTrackView rootView;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  public FragmentExploreBinding(@NonNull ClickTrackView rootView,
      @NonNull FrameLayout childContainer, @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public ClickTrackView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id uses the camelCase name childContainer, unlike view_unity_container below, so
      // R.id.childContainer must match the layout's id with that exact spelling.
      id = R.id.childContainer;
      FrameLayout childContainer = (FrameLayout) rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = (UnityContainerV2) rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a ClickTrackView throws
      // ClassCastException only once the children were found.
      return new FragmentExploreBinding((ClickTrackView) rootView, childContainer, viewUnityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
