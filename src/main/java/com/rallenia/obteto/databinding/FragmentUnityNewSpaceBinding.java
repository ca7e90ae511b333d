/*
 * Binds the fragment_unity_new_space layout, whose root is a ClickTrackView containing a
 * UnityContainerV2 under view_unity_container. bind casts the root before any lookup. A root of
 * another type therefore fails with ClassCastException rather than the missing-id message. The
 * container lookup runs next, and if the container is absent it produces a NullPointerException
 * naming the id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.track.widget.ClickTrackView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUnityNewSpaceBinding implements ViewBinding {
  @NonNull
  public final ClickTrackView rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final ClickTrackView trackView;

  @NonNull
  public final UnityContainerV2 unityContainer;

  public FragmentUnityNewSpaceBinding(@NonNull ClickTrackView rootView,
      @NonNull ClickTrackView trackView, @NonNull UnityContainerV2 unityContainer) {
    this.rootView = rootView;
    this.trackView = trackView;
    this.unityContainer = unityContainer;
  }

  @Override
  @NonNull
  public ClickTrackView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityNewSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityNewSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unity_new_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityNewSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the click-tracking view.
      ClickTrackView view = (ClickTrackView) rootView;

      id = R.id.view_unity_container;
      UnityContainerV2 unityContainer = rootView.findViewById(id);
      if (unityContainer == null) {
        break missingId;
      }

      // rootView and view are the same reference, so this second cast cannot fail once the first
      // one has passed.
      return new FragmentUnityNewSpaceBinding((ClickTrackView) rootView, view, unityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
